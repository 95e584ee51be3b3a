/*
 * Builds the map's parts in a fixed order and wires them together: the region engine, the settings
 * file with the map settings and world-map options loaded into it, the waypoint manager and the
 * HUD overlay. On each tick, onTick compares the current world with the one the overlay holds. On
 * a change it tells the waypoints first, then passes their world name to the region engine, then
 * tells the overlay, which hands the world on to the region engine. The name, key and server
 * setters and the radar permission flags keep state that arrives from outside; onTick reads only
 * serverName.
 */
package com.evterex.voxelmap;

import java.io.File;

import com.evterex.voxelmap.cache.MapManager;
import com.evterex.voxelmap.cache.WorldMapScreen;
import com.evterex.voxelmap.cache.MapOptions;
import com.evterex.voxelmap.interfaces.IVoxelMap;
import com.evterex.voxelmap.interfaces.IWaypointManager;
import com.evterex.voxelmap.interfaces.MapRenderListener;
import com.evterex.voxelmap.util.OverlayContext;

import unnamed.KeyBinding;
import unnamed.bcf;
import unnamed.bch;
import unnamed.bcx;
import unnamed.bwg;

/**
 * The map core: creates and holds the settings, the waypoint manager, the region engine and the
 * minimap, follows the world the player is in, and names it for the cache and waypoint files.
 */
public class MapController implements IVoxelMap
{
    private final bcf minecraft;
    private final MapSettings mapSettings;
    private final SettingsManager settingsManager;
    private final WaypointManager waypointManager;
    private final MapRenderListener mapManager;
    private final MapOverlay overlay;
    /** Opens the world map (M). */
    final KeyBinding worldMapKey = new KeyBinding("key.minimap.worldmap", 50);
    private String worldName = "";
    private String worldKey = "";
    private String serverName = "";
    boolean radarAllowed = true;
    boolean playersOnRadarAllowed = true;
    boolean mobsOnRadarAllowed = true;
    boolean caveModeAllowed = true;

    public MapController(boolean log, boolean showUnderground)
    {
        this.minecraft = bcf.z();
        this.mapSettings = new MapSettings(this.minecraft);
        this.mapManager = new MapManager(this);
        this.mapManager.setMinecraft(this.minecraft);
        // register reads this file at once, so each object registered below gets its saved values
        // as soon as it is added.
        this.settingsManager = new SettingsManager(new File(this.minecraft.w, "/mods/VoxelMods/voxelmap.properties"));
        this.settingsManager.register(this.mapSettings);
        this.settingsManager.register(this.mapManager.getOptions());
        this.waypointManager = new WaypointManager(this.minecraft, this.mapSettings);
        // The overlay shares the region engine. Its onWorldChanged is what passes a new world on
        // to that engine.
        this.overlay = new MapOverlay(this.mapManager);
        this.minecraft.u.keyBindings.add(this.worldMapKey);
    }

    /**
     * Each tick: a changed world is passed on to the waypoints and the region engine; the world map
     * key opens the world map while no other screen is shown.
     */
    public void onTick(bcf minecraft, boolean clock)
    {
        bwg world = minecraft.f;
        // This is a reference comparison against the world the overlay stored on the last change,
        // so the block runs once per new world, and once more when the world becomes null.
        if (world != this.overlay.getCurrentWorld())
        {
            // The waypoints go first. getCurrentWorldName must already return the new world's name
            // for the next line, and MapManager.setWorld, reached through the overlay, asks the
            // waypoint manager whether the world is multiworld and whether its subworld is
            // decided.
            this.waypointManager.onWorldChanged(world, this.serverName);
            this.mapManager.setWorldNames(this.waypointManager.getCurrentWorldName(), this.serverName);
            this.overlay.onWorldChanged(world);
        }
        if (world != null && minecraft.m == null && bch.a(this.worldMapKey))
        {
            minecraft.a(new WorldMapScreen(null, this));
        }
    }

    public void renderOverlay(bcf minecraft)
    {
        if (minecraft.m == null && this.overlay.getCurrentWorld() != null)
        {
            this.overlay.drawOverlay(minecraft, new OverlayContext(new bcx(minecraft)));
        }
    }

    /** A name the server sent names the subworld; "" (on joining) clears it. */
    public void setWorldName(String name, boolean fromServer)
    {
        this.worldName = name;
        // Only a name sent by the server becomes the automatic subworld; any other name passes "",
        // which clears it.
        this.waypointManager.setAutoSubworld(fromServer ? name : "");
    }

    public void setWorldKey(String key)
    {
        this.worldKey = key;
    }

    public void setServerName(String name)
    {
        this.serverName = name;
    }

    public void setPermissions(boolean radar, boolean playersOnRadar, boolean mobsOnRadar, boolean caveMode)
    {
        // All four flags start true and stay true until this is called.
        this.radarAllowed = radar;
        this.playersOnRadarAllowed = playersOnRadar;
        this.mobsOnRadarAllowed = mobsOnRadar;
        this.caveModeAllowed = caveMode;
    }

    public SettingsManager getSettingsManager()
    {
        return this.settingsManager;
    }

    public MapRenderListener getMapListener()
    {
        return this.mapManager;
    }

    @Override
    public IWaypointManager getWaypointManager()
    {
        return this.waypointManager;
    }

    @Override
    public MapSettings getMapSettings()
    {
        return this.mapSettings;
    }

    @Override
    public MapRenderListener getMapManager()
    {
        return this.mapManager;
    }

    @Override
    public MapOptions getWorldMapOptions()
    {
        // This is the same options object that was registered with the settings manager, so
        // saveAll writes the world-map options too.
        return this.mapManager.getOptions();
    }

    @Override
    public MapOverlay getWorldInfo()
    {
        return this.overlay;
    }
}
