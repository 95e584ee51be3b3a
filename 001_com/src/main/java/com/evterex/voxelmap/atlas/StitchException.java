package com.evterex.voxelmap.atlas;

/**
 * Thrown by {@link Stitcher#stitch()} when a sprite does not fit into the atlas.
 */
public class StitchException extends RuntimeException {
    public StitchException(Holder holder, String message) {
        super(message);
    }
}
