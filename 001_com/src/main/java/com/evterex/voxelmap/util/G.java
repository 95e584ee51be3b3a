package com.evterex.voxelmap.util;

/**
 * The region cache's name for {@link ChunkData}.
 */
public class G extends ChunkData {
    public G(int x, int y, int z) {
        super(x, y, z);
    }
}
