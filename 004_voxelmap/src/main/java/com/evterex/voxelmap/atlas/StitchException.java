package com.evterex.voxelmap.atlas;

/**
 * Thrown when a sprite does not fit into the atlas within its maximum size.
 */
public class StitchException extends RuntimeException {
    private final SpriteEntry entry;

    public StitchException(SpriteEntry entry, String message) {
        super(message);
        this.entry = entry;
    }

    public final SpriteEntry getEntry() {
        return this.entry;
    }
}
