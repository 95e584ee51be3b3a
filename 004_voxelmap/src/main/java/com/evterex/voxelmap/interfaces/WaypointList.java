/*
 * Index-based access to waypoints: get the list, fetch or remove one by index, or clear it.
 */
package com.evterex.voxelmap.interfaces;

import java.util.ArrayList;

public interface WaypointList {
    ArrayList getWaypointList();

    com.evterex.voxelmap.util.ListEntry getWaypointAt(int index);

    void removeWaypointAt(int index);

    void clearWaypointList();
}
