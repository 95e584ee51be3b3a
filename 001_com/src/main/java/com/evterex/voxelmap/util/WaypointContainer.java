package com.evterex.voxelmap.util;

import java.util.ArrayList;
import java.util.List;

import unnamed.aht;
import unnamed.rr;

/**
 * Entity spawned in the world to carry the waypoints; WaypointRenderer draws them when it is
 * rendered.
 */
public class WaypointContainer extends rr
{
    public List<Waypoint> waypoints = new ArrayList<Waypoint>();

    public WaypointContainer(aht world)
    {
        super(world);
    }
}
