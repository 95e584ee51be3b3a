package com.evterex.voxelmap.gui.widget;

/**
 * The options a button or slider changes.
 */
public enum Option {
    WAYPOINT_DISTANCE("options.minimap.waypoints.distance");

    private final String key;

    Option(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }
}
