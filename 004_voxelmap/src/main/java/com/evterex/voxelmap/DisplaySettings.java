package com.evterex.voxelmap;

/**
 * Display flags the server grants: slim chunk grid, biome view and height map.
 */
public class DisplaySettings {
    public boolean slimChunks = false;
    public boolean biomes = false;
    public boolean heightmap = false;
}
