package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.cache.RegionTile;
import com.evterex.voxelmap.cache.WorldState;

import unnamed.ahb;
import unnamed.apx;
import unnamed.bao;

/**
 * A renderable tile store that works on a ColumnSource grid.
 */
public interface RegionCache extends IChunkListener {
    void updateSubworld(bao minecraft);

    TileRenderer getTileRenderer();

    void updateLightTable(int[] table);

    void fillColumnData(
        ColumnSource data,
        ahb world,
        apx chunk,
        boolean noSky,
        int baseX,
        int baseZ,
        int x,
        int z
    );

    /**
     * Takes the same arguments as fillColumnData, without the chunk and with a scale, and returns the
     * color as an int instead of drawing.
     */
    int getBlockColor(
        ColumnSource data,
        ahb world,
        boolean noSky,
        int scale,
        int baseX,
        int baseZ,
        int x,
        int z
    );

    /**
     * Returns the tiles of the region rectangle minX..maxX, minZ..maxZ, row by row.
     */
    RegionTile[] getTiles(int minX, int maxX, int minZ, int maxZ);

    boolean isTileLoaded(int x, int z);

    boolean isLitAt(int x, int z);

    int getHeightAt(int x, int z);

    void clearTiles();

    void notifyTiles(String oldSubworldName, String subworldName);

    WorldState getWorldState();

    void removeStaleTiles();

    /**
     * Draws the options background over the screen.
     */
    void drawBackground(bao minecraft);
}
