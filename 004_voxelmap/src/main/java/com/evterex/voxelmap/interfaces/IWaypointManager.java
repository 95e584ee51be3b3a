/*
 * Declares the waypoint service in groups: editing the list by object or name, persistence,
 * subworld naming and confirmation, display settings, and two TextureAtlas getters. getWaypoints
 * and getKnownSubworldNames return a raw ArrayList and a raw HashSet, so the compiler does not
 * check their element types.
 */
package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.atlas.TextureAtlas;
import com.evterex.voxelmap.util.Waypoint;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.bqy;

public abstract interface IWaypointManager {
    public abstract ArrayList getWaypoints();

    public abstract void removeWaypoint(Waypoint waypoint);

    public abstract void clearWaypoints();

    public abstract void addWaypoint(Waypoint waypoint);

    public abstract void saveWaypoints();

    public abstract void loadWaypoints();

    public abstract void reloadWaypoints();

    public abstract HashSet getKnownSubworldNames();

    public abstract boolean isMultiworld();

    public abstract boolean isSubworldConfirmed();

    public abstract void setSubworldName(String name, boolean confirmed);

    public abstract void removeWaypoint(String name);

    public abstract void renameWaypoint(String oldName, String newName);

    public abstract void selectWaypoint(String name);

    public abstract void setWaypointIndex(int index);

    public abstract void updateWaypoints();

    public abstract void setShowWaypoints(boolean show);

    public abstract String getCurrentSubworldName();

    public abstract void setWaypointScale(float scale);

    /**
     * Takes the same bqy type as RadarListener.reloadResources.
     */
    public abstract void reloadResources(bqy resourceManager);

    public abstract TextureAtlas getWaypointColor();

    public abstract TextureAtlas getWaypointIcon();
}
