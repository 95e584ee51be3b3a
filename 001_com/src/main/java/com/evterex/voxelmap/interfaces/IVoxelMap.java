package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.MapOverlay;
import com.evterex.voxelmap.MapSettings;
import com.evterex.voxelmap.cache.MapOptions;

/**
 * The map core as its screens and tasks see it.
 */
public interface IVoxelMap
{
    IWaypointManager getWaypointManager();

    MapSettings getMapSettings();

    MapRenderListener getMapManager();

    MapOptions getWorldMapOptions();

    /** The overlay, which follows the world the player is in. */
    MapOverlay getWorldInfo();
}
