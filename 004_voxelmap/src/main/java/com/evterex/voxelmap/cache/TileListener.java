package com.evterex.voxelmap.cache;

/**
 * Listens to a tile task.
 */
public interface TileListener {
    void onDeactivate();
}
