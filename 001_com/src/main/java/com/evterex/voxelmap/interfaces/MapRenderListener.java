package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.cache.BlockSlice;
import com.evterex.voxelmap.cache.MapOptions;
import com.evterex.voxelmap.util.ChunkData;

import unnamed.aht;
import unnamed.ase;
import unnamed.bcf;

/**
 * Map layer that is told about loaded chunks and answers queries on region tiles, cave visibility,
 * column heights and whether a point lies inside the map.
 */
public interface MapRenderListener extends MapLayer
{

    void onChunkLoaded(final aht par1Chunk);

    void setMinecraft(bcf minecraft);

    MapRenderer getMapRenderer();

    void setColorTable(int[] colorTable);

    void updateChunk(MapWorld mapWorld, aht chunk, ase subchunk, ChunkData chunkData, boolean save, int subChunkX, int subChunkY, int subChunkZ, int air);

    int computeChunkLight(MapWorld mapWorld, aht chunk, ChunkData chunkData, ChunkData caveData, boolean save, int subChunkX, int subChunkY, int subChunkZ, int tableX, int tableY, int air);

    BlockSlice[] getRegionTiles(int worldDir, int dimension, int x, int z);

    boolean isCaveVisible(int worldDir, int dimension);

    boolean isInsideMap(int playerX, int playerZ);

    int getColumnHeight(int x, int z);

    /**
     * Called from onShutDown before settings are saved and MapSaver stops.
     */
    void clearCache();

    void setWorldNames(String worldNameForCache, String serverName);

    MapOptions getOptions();

    void shutdown();

}
