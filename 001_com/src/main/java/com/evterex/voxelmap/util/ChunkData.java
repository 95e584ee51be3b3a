package com.evterex.voxelmap.util;

/**
 * Reusable block position handed to the colouring calls, so they need not allocate one per pixel.
 */
public class ChunkData {
    public int x;
    public int y;
    public int z;

    public ChunkData(int x, int y, int z) {
        this.set(x, y, z);
    }

    public final ChunkData set(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }
}
