package com.evterex.voxelmap.atlas;

/**
 * Thrown when a sprite does not fit into the atlas within its maximum size.
 */
public class StitchException extends RuntimeException {
    public StitchException(SpriteEntry entry, String message) {
        super(message);
    }
}
