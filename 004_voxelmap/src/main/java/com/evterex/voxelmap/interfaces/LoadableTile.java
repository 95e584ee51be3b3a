package com.evterex.voxelmap.interfaces;

/**
 * A tile registered with a TileRenderer; told when everything must be drawn again.
 */
public interface LoadableTile {
    void onNotify();
}
