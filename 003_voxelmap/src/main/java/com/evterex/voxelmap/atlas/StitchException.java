/*
 * Unchecked exception thrown when stitching cannot place a sprite; it keeps only the message.
 */
package com.evterex.voxelmap.atlas;

public final class StitchException extends RuntimeException
{
    private SpriteEntry entry;
    private static final String __OBFID = "CL_00001057";

    public StitchException(SpriteEntry entry, String message)
    {
        super(message);
    }
}
