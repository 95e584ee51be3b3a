package com.evterex.voxelmap.cache;

/**
 * Map state that the region cache reads: the map centre in block coordinates, how many tiles it
 * keeps and whether tile images are saved.
 */
public class WorldState {
    public transient int x;
    public transient int z;
    public int cacheSize = 500;
    public boolean saveImages = false;
}
