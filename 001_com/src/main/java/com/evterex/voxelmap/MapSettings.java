package com.evterex.voxelmap;

import unnamed.bcf;

/**
 * The map's options; the settings manager saves and loads the public fields.
 */
public class MapSettings
{
    public transient bcf minecraft;
    public boolean showBeacons = true;
    public boolean showLabels = true;
    /** Labels farther than this many blocks are not drawn; negative for no limit. */
    public float maxDistance = 1000.0F;
    public boolean rotateWorldMap = false;
    public boolean filtering = false;
    /** 0 off, else biome names are drawn over the world map. */
    public int overlayMode = 0;

    public MapSettings(bcf minecraft)
    {
        this.minecraft = minecraft;
    }
}
