package com.evterex.voxelmap.util;

import java.util.ArrayList;
import java.util.List;

import unnamed.ahb;
import unnamed.sa;

/**
 * The entity that carries the waypoints of the current world, so the game's render manager draws
 * them with WaypointRenderer.
 */
public class WaypointContainer extends sa {
    public List<Waypoint> waypoints = new ArrayList<Waypoint>();

    public WaypointContainer(ahb world) {
        super(world);
    }
}
