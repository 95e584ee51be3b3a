package com.evterex.voxelmap.util;

import unnamed.bcx;

/**
 * The HUD the overlay draws on: its width in scaled pixels.
 */
public final class OverlayContext
{
    public final int width;

    public OverlayContext(bcx resolution)
    {
        this.width = resolution.a();
    }
}
