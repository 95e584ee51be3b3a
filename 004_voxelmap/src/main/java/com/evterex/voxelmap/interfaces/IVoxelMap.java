package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.DisplaySettings;
import com.evterex.voxelmap.MapOptions;
import com.evterex.voxelmap.gui.widget.FontRenderer;

/**
 * Central access to the map's options, display state, world data, waypoints, radar and rendering
 * services. Each getter is known by the type it returns.
 */
public abstract interface IVoxelMap {
    public abstract MapOptions getOptions();

    public abstract DisplaySettings getDisplaySettings();

    public abstract com.evterex.voxelmap.cache.WorldState getWorldState();

    public abstract MapDataSync getMapDataSync();

    public abstract RadarListener getRadarListener();

    public abstract ColorManager getColorManager();

    public abstract IWaypointManager getWaypointManager();

    public abstract WaypointList getWaypointList();

    public abstract RegionCache getRegionCache();

    public abstract void setRenderFlags(
        boolean slimChunks,
        boolean biomes,
        boolean heightmap,
        boolean wide
    );

    /**
     * Sets the name of the world the player is in; confirmed when the server or the player named it.
     */
    public abstract void setSubworldName(String name, boolean confirmed);

    public abstract void removeWaypoint(String name);

    public abstract TileRenderer getTileRenderer();

    public abstract FontRenderer getTextRenderer();
}
