package com.evterex.voxelmap.interfaces;

import java.util.Collection;
import java.util.List;

import com.evterex.voxelmap.textures.TextureManager;
import com.evterex.voxelmap.util.Waypoint;

/**
 * The waypoints of the current world, and which of its subworlds the player is in.
 */
public interface IWaypointManager
{
    /** Marks each waypoint as in or out of the current subworld and dimension. */
    void refreshWaypoints();

    /** True when the server names the subworld itself. */
    boolean hasAutoSubworld();

    String getCurrentSubworldName();

    boolean isMultiworld();

    List<Waypoint> getWaypoints();

    Waypoint getHighlightedWaypoint();

    /** Highlights the waypoint; with toggle, highlighting the highlighted one again clears it. */
    void setHighlightedWaypoint(Waypoint waypoint, boolean toggle);

    TextureManager getTextureAtlas();

    void deleteWaypoint(Waypoint waypoint);

    void saveWaypoints();

    void addWaypoint(Waypoint waypoint);

    String getCurrentWorldName();

    Collection<String> getKnownSubworldNames();

    boolean isSubworldDecided();

    /** Sets the subworld; byUser tells whether the player chose it. */
    void setSubworldName(String name, boolean byUser);

    void renderWaypoints(float partialTicks);
}
