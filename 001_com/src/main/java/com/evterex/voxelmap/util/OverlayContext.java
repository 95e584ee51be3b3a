package com.evterex.voxelmap.util;

import unnamed.bcx;

/**
 * The HUD the overlay draws on: its size in scaled pixels and the scale factor.
 */
public final class OverlayContext
{
    public final int width;
    public final int height;
    public final int scaleFactor;

    public OverlayContext(bcx resolution)
    {
        this.width = resolution.a();
        this.height = resolution.b();
        this.scaleFactor = resolution.e();
    }
}
