/*
 * Declares the contract for a map layer that takes chunk loads and per-chunk updates and computes
 * an int per chunk from two scratch ChunkData buffers. It returns BlockSlice tiles for a
 * rectangular range and answers column height, cave visibility and in-map queries. It also owns a
 * cache that can be cleared, tied to world and server names, and shut down.
 */
package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.cache.BlockSlice;
import com.evterex.voxelmap.cache.MapOptions;
import com.evterex.voxelmap.util.ChunkData;

import unnamed.aht;
import unnamed.ase;
import unnamed.bcf;

public interface MapRenderListener extends MapLayer
{

    void onChunkLoaded(final aht world);

    void setMinecraft(bcf minecraft);

    MapRenderer getMapRenderer();

    void setColorTable(int[] colorTable);

    void updateChunk(MapWorld mapWorld, aht world, ase chunk, ChunkData pos, boolean hasCeiling, int originX, int originZ, int x, int z);

    int computeChunkLight(MapWorld mapWorld, aht world, ChunkData scratch, ChunkData scratch2, boolean hasCeiling, int zoom, int originX, int originZ, int x, int z, int scale);

    BlockSlice[] getRegionTiles(int minX, int maxX, int minZ, int maxZ);

    boolean isCaveVisible(int x, int z);

    boolean isInsideMap(int playerX, int playerZ);

    int getColumnHeight(int x, int z);

    void clearCache();

    void setWorldNames(String worldNameForCache, String serverName);

    MapOptions getOptions();

    void shutdown();

}
