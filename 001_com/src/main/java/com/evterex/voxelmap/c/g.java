package com.evterex.voxelmap.c;

/**
 * Thrown by {@link Stitcher#stitch()} when a sprite does not fit into the atlas.
 */
public class g extends RuntimeException {
    public g(Holder holder, String message) {
        super(message);
    }
}
