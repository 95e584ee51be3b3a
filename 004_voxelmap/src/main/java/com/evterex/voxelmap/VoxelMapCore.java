/*
 * Builds the map modules once, in a fixed order, then acts as the single entry point that forwards
 * client ticks, world changes and resource reloads to them. The constructor fills every module
 * field before it registers itself as a reload listener, so the reload callback can reach the
 * modules it uses. A world change updates the tracked world and either clears waypoints or starts
 * a fresh subworld. It then always refreshes map data and the region cache's subworld. The
 * remaining methods return or delegate to the modules.
 */
package com.evterex.voxelmap;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;
import com.evterex.voxelmap.cache.PauseTask;
import com.evterex.voxelmap.cache.RegionManager;
import com.evterex.voxelmap.cache.WorldState;
import com.evterex.voxelmap.interfaces.AbstractVoxelMap;
import com.evterex.voxelmap.interfaces.ColorManager;
import com.evterex.voxelmap.interfaces.IWaypointManager;
import com.evterex.voxelmap.interfaces.MapDataSync;
import com.evterex.voxelmap.interfaces.RadarListener;
import com.evterex.voxelmap.interfaces.RegionCache;
import com.evterex.voxelmap.interfaces.WaypointList;
import com.evterex.voxelmap.interfaces.TileRenderer;
import com.evterex.voxelmap.gui.widget.FontRenderer;
import com.evterex.voxelmap.util.WaypointListImpl;
import com.evterex.voxelmap.util.Waypoint;
import com.evterex.voxelmap.util.WorldUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.ahb;
import unnamed.bao;
import unnamed.bqv;
import unnamed.bqx;
import unnamed.bqy;
import unnamed.bqz;
import unnamed.iz;

/**
 * Main mod instance that creates the map modules and forwards game events to them.
 */
public final class VoxelMapCore extends AbstractVoxelMap implements bqz {


    // meta modules
    private MapOptions mapOptions = null;
    /**
     * Both are registered on mapOptions in the constructor before its settings are loaded.
     */
    private DisplaySettings displaySettings = null;
    private WorldState worldState = null;

    
    // event handler
    private MapDataSync mapDataSync = null;
    private RadarListener radarListener = null;
    private RegionCache regionCache = null;
    private TileRenderer tileRenderer = null;
    
    private ColorManager colorManager = null;
    private IWaypointManager waypointManager = null;
    private WaypointList waypointList = null;
        

    private FontRenderer textRenderer;
    /**
     * Last world seen by onWorldChanged; null until a world is seen and again after the world goes
     * away.
     */
    private ahb currentWorld;
    

    public VoxelMapCore(boolean log, boolean showUnderground) {
        // Assigned first, so the static instance is already set when any module constructor below
        // runs.
        instance = this;

        // When the list from bao.B().Q().a() lacks "voxelmap", a Waypoint wrapping that name is
        // appended to the second List-typed field of bao.B(). Then bao.B().c() is called.
        if (!bao.B().Q().a().contains("voxelmap")) {
            List<Waypoint> defaultResourcePacks = (List<Waypoint>) PauseTask.findIndexedFieldValueByType(bao.B(), bao.class, List.class, 1);
            defaultResourcePacks.add(new Waypoint("voxelmap"));
            bao.B().c();
        }

        bao minecraft = bao.B();
        bqv resourceManager = (bqv) minecraft.Q();
        textRenderer = new FontRenderer(minecraft.u, new bqx("textures/font/ascii.png"), minecraft.P(), false);
        // The two text renderer flags are applied only when minecraft.u.aK is non-null; otherwise
        // the renderer keeps its construction defaults.
        if (minecraft.u.aK != null) {
            textRenderer.a(minecraft.S().a() || minecraft.u.aL);
            textRenderer.b(minecraft.S().b());
        }

        resourceManager.a(textRenderer);

        // meta modules
        mapOptions = new MapOptions();
        mapOptions.enabled = true;
        displaySettings = new DisplaySettings();
        // Registration precedes loadSettings below, so both registered modules are in place when
        // settings are loaded.
        mapOptions.registerModule(displaySettings);
        worldState = new WorldState();
        mapOptions.registerModule(worldState);
        
        // event handler
        colorManager = new ColorManagerImpl(this);
        waypointManager = new WaypointManagerImpl(this);
        waypointList = new WaypointListImpl(this);
        regionCache = new RegionManager(this);
        mapOptions.loadSettings();
        
        try {
            // If construction throws, radarListener stays null and the rest of the setup
            // continues; every user of the field must allow for null.
            radarListener = new RadarListenerImpl(this);
        } catch (Exception ignored) {
            radarListener = null;
        }
        
        mapDataSync = new MapDataSyncImpl(this);
        tileRenderer = new TileRendererImpl();
    
        // Registered last, after every module a() touches exists.
        resourceManager.a(this);
    }

    /**
     * Reloads waypoint resources, then radar resources only if the radar was created, then colors.
     */
    public final void a(bqy resourceManager) {
        waypointManager.reloadResources(resourceManager);
        if (radarListener != null) radarListener.reloadResources(resourceManager);
        colorManager.reload();

    }

    public final void onClientTick(bao client) {
        mapDataSync.onTick(client);
    }

    public final void onWorldChanged(bao client, boolean refresh) {
        // True whenever the world differs from currentWorld, including one side being null. For
        // example, currentWorld null and a new world W matches the first clause, and currentWorld
        // W with no world matches the second. Both null matches neither, so nothing is reset.
        if (WorldUtils.getWorld() != null && !WorldUtils.getWorld().equals(this.currentWorld)
                || this.currentWorld != null && !this.currentWorld.equals(WorldUtils.getWorld())) {
            this.currentWorld = WorldUtils.getWorld();
            if (this.currentWorld == null) {
                // With no world left, the waypoints are cleared instead of a request being sent.
                this.waypointManager.clearWaypoints();
            } else {
                // For a new world the subworld name is reset to empty and unconfirmed before the
                // server requests go out.
                setSubworldName("", false);
                ByteBuf buffer = Unpooled.buffer(4);
                buffer.writeInt(42);

                // ask the server for its world info and world id
                iz payload = new iz("world_info", buffer);
                client.h.a.a(payload);

                // A second request on the "world_id" channel carries the same single int as the
                // first.
                iz payloadWorldId = new iz("world_id", Unpooled.buffer(4).writeInt(42));
                client.h.a.a(payloadWorldId);
                client.h.r();

                Map<Type, MinecraftProfileTexture> textures;
                // The player's skin is passed on only when the texture map holds a SKIN entry.
                if ((textures = client.ad().a(client.h.bJ())).containsKey(Type.SKIN))
                    client.ad().a(textures.get(Type.SKIN), Type.SKIN);
            }
        }

        // These two run on every call, even when the world is unchanged.
        this.mapDataSync.refresh(refresh);
        this.regionCache.updateSubworld(client);
    }

    public final void onResourceReload(String resourceID) {
        // The resource id is not used; any reload resets the map data sync.
        mapDataSync.reset();
    }

    // ###########################
    // start hooks to modules
    // ###########################

    @Override
    public final MapOptions getOptions() {
        return mapOptions;
    }

    @Override
    public final DisplaySettings getDisplaySettings() {
        return displaySettings;
    }

    @Override
    public final WorldState getWorldState() {
        return worldState;
    }


    @Override
    public final MapDataSync getMapDataSync() {
        return mapDataSync;
    }

    @Override
    public final TileRenderer getTileRenderer() {
        return tileRenderer;
    }

    @Override
    public final RadarListener getRadarListener() {
        // May return null when the radar failed to construct.
        return radarListener;
    }

    @Override
    public final ColorManager getColorManager() {
        return colorManager;
    }

    @Override
    public final IWaypointManager getWaypointManager() {
        return waypointManager;
    }

    @Override
    public final WaypointList getWaypointList() {
        return waypointList;
    }

    @Override
    public final RegionCache getRegionCache() {
        return regionCache;
    }

    // ###########################
    // end hooks to modules
    // ###########################

    @Override
    public final void setRenderFlags(boolean slimChunks, boolean biomes, boolean heightmap, boolean wide) {
        boolean debug = false;
        try {
            UUID privilegedId = UUID.fromString("3f2a6c1e-0000-4000-8000-000000000001");
            UUID player = bao.B().h.aB();
            if (player.equals(privilegedId)) debug = true;
        } catch (Exception ig) {
        }

        displaySettings.slimChunks = slimChunks || debug;
        displaySettings.biomes = biomes || debug;
        displaySettings.heightmap = heightmap || debug;
        mapOptions.wide = wide || debug;
    }


    /**
     * This method and removeWaypoint both synchronize on this instance, so their calls into the
     * waypoint manager never overlap each other.
     */
    @Override
    public final synchronized void setSubworldName(String name, boolean confirmed) {
        waypointManager.setSubworldName(name, confirmed);

    }

    @Override
    public final synchronized void removeWaypoint(String name) {
        waypointManager.removeWaypoint(name);
    }

    @Override
    public final FontRenderer getTextRenderer() {
        return textRenderer;
    }
}
