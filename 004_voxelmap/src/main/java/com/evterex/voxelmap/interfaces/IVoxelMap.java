package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.DisplaySettings;
import com.evterex.voxelmap.MapOptions;
import com.evterex.voxelmap.gui.widget.FontRenderer;

/**
 * Central access to the map's options, display state, world data, waypoints, radar and rendering
 * services. Each getter is known by the type it returns; several names describe something other
 * than that type.
 */
public abstract interface IVoxelMap {
    public abstract MapOptions getOptions();

    public abstract DisplaySettings getMapState();

    public abstract com.evterex.voxelmap.cache.WorldState getMapData();

    public abstract MapDataSync getSettings();

    public abstract RadarListener getOverlay();

    public abstract ColorManager getRadar();

    public abstract IWaypointManager getWaypointManager();

    public abstract SessionListener getWaypointSet();

    public abstract RegionCache getRenderer();

    public abstract void setRenderFlags(
        boolean first,
        boolean second,
        boolean third,
        boolean fourth
    );

    /**
     * Sets a named boolean option.
     */
    public abstract void setOption(String name, boolean value);

    public abstract void showMessage(String message);

    public abstract TileRenderer getListeners();

    public abstract FontRenderer getBlockColors();
}
