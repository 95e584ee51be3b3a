package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.cache.RegionTile;
import com.evterex.voxelmap.cache.WorldState;

import unnamed.ahb;
import unnamed.apx;
import unnamed.bao;

/**
 * A renderable tile store that works on a ColumnSource grid.
 */
public interface RegionCache extends Renderable {
    void setColors(bao minecraft);

    TileRenderer getListeners();

    void setPixels(int[] pixels);

    void renderTile(
        ColumnSource grid,
        ahb access,
        apx source,
        boolean flag,
        int x,
        int z,
        int offsetX,
        int offsetZ
    );

    /**
     * Takes the same arguments as renderTile plus a y coordinate, and returns the color as an int
     * instead of drawing.
     */
    int computeTileColor(
        ColumnSource grid,
        ahb access,
        boolean flag,
        int x,
        int y,
        int z,
        int offsetX,
        int offsetZ
    );

    /**
     * Returns tiles for a rectangle given by its corner x and z plus its width and height.
     */
    RegionTile[] getBlockColors(int x, int z, int width, int height);

    boolean isInside(int x, int z);

    boolean isEdge(int x, int z);

    int getHeightAt(int x, int z);

    void invalidateTiles();

    void setTileLabel(String key, String value);

    WorldState getMapData();

    void flushTiles();
}
