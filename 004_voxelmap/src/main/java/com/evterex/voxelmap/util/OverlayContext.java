package com.evterex.voxelmap.util;

/**
 * What the radar overlay is drawn around: the centre in block coordinates and the radius.
 */
public class OverlayContext {
    public int centerX;
    public int centerZ;
    public int radius;
}
