package com.evterex.voxelmap.util;

/**
 * A waypoint at a position of the waypoint list.
 */
public class ListEntry {
    public final int index;
    public final Waypoint waypoint;

    public ListEntry(int index, Waypoint waypoint) {
        this.index = index;
        this.waypoint = waypoint;
    }
}
