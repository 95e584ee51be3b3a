/*
 * Maps list indices onto the waypoint manager. Each call fetches the manager's list anew, so an
 * index means a position in the list as it stands at that call.
 */
package com.evterex.voxelmap.util;

import com.evterex.voxelmap.interfaces.IVoxelMap;
import com.evterex.voxelmap.interfaces.WaypointList;

import java.util.ArrayList;

/**
 * Index-based access to the waypoint manager's list.
 */
public class WaypointListImpl implements WaypointList {
    private final IVoxelMap master;

    public WaypointListImpl(IVoxelMap master) {
        this.master = master;
    }

    @Override
    public ArrayList getWaypointList() {
        return this.master.getWaypointManager().getWaypoints();
    }

    @Override
    public ListEntry getWaypointAt(int index) {
        // An out-of-range index throws from the list's get. The entry keeps the index that was
        // asked for.
        return new ListEntry(index, (Waypoint) getWaypointList().get(index));
    }

    @Override
    public void removeWaypointAt(int index) {
        this.master.getWaypointManager().removeWaypoint((Waypoint) getWaypointList().get(index));
    }

    @Override
    public void clearWaypointList() {
        // Iterates over a copy so removals through the manager cannot disturb a walk over the list
        // they shrink.
        for (Object waypoint : new ArrayList(getWaypointList())) {
            this.master.getWaypointManager().removeWaypoint((Waypoint) waypoint);
        }
    }
}
