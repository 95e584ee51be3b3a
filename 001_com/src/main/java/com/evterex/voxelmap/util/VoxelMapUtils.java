package com.evterex.voxelmap.util;

import unnamed.bcf;

/**
 * The game and the player's position.
 */
public final class VoxelMapUtils
{
    public static bcf getMinecraft()
    {
        return bcf.z();
    }

    /** @return the player's x, in blocks of the current dimension */
    public static double getPlayerX()
    {
        return bcf.z().h.p;
    }

    public static double getPlayerZ()
    {
        return bcf.z().h.r;
    }
}
