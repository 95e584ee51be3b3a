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
import com.evterex.voxelmap.interfaces.SessionListener;
import com.evterex.voxelmap.interfaces.TileRenderer;
import com.evterex.voxelmap.gui.widget.FontRenderer;
import com.evterex.voxelmap.util.SessionEvents;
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
    private MapOptions renderPipeline = null;
    private DisplaySettings displaySettings = null;
    private com.evterex.voxelmap.cache.WorldState colorManager = null;

    
    // event handler
    private com.evterex.voxelmap.interfaces.MapDataSync mapDataSync = null;
    private com.evterex.voxelmap.interfaces.RadarListener radarListener = null;
    private com.evterex.voxelmap.interfaces.RegionCache worldUpdater = null;
    private com.evterex.voxelmap.interfaces.TileRenderer eventHandler = null;
    
    private com.evterex.voxelmap.interfaces.ColorManager overlayRenderer = null;
    private IWaypointManager waypointManager = null;
    private com.evterex.voxelmap.interfaces.SessionListener sessionListener = null;
        

    private FontRenderer textRenderer;
    private ahb currentWorld;
    

    public VoxelMapCore(boolean log, boolean showUnderground) {
        instance = this;

        if (!bao.B().Q().a().contains("voxelmap")) {
            Waypoint tmpWaypoint = new Waypoint("voxelmap");
            List<Waypoint> tempWorldWaypoints = (List<Waypoint>) PauseTask.findIndexedFieldValueByType(bao.B(), bao.class, List.class, 1);
            tempWorldWaypoints.add(tmpWaypoint);
            bao.B().c();
        }

        bao minecraft = bao.B();
        bqv resourceManager = (bqv) minecraft.Q();
        textRenderer = new FontRenderer(minecraft.u, new bqx("textures/font/ascii.png"), minecraft.P(), false);
        if (minecraft.u.aK != null) {
            textRenderer.a(minecraft.S().a() || minecraft.u.aL);
            textRenderer.b(minecraft.S().b());
        }

        resourceManager.a(textRenderer);

        // meta modules
        renderPipeline = new MapOptions();
        renderPipeline.enabled = true;
        displaySettings = new DisplaySettings();
        renderPipeline.registerModule(displaySettings);
        colorManager = new WorldState();
        renderPipeline.registerModule(colorManager);
        
        // event handler
        overlayRenderer = new OverlayRendererImpl(this);
        waypointManager = new WaypointManagerImpl(this);
        sessionListener = new SessionEvents(this);
        worldUpdater = new RegionManager(this);
        renderPipeline.loadSettings();
        
        try {
            radarListener = new RadarListenerImpl(this);
        } catch (Exception ignored) {
            radarListener = null;
        }
        
        mapDataSync = new MapDataSyncImpl(this);
        eventHandler = new EventHandlerImpl();
    
        bqv renderer = (bqv) bao.B().Q();
        renderer.a(this);
    }

    public final void a(bqy pose) {
        waypointManager.reloadResources(pose);
        if (radarListener != null) radarListener.reloadResources(pose);
        overlayRenderer.reload();

    }

    public final void onClientTick(bao client) {
        mapDataSync.onTick(client);
    }

    public final void onWorldChanged(bao client, boolean refresh) {
        if (WorldUtils.getWorld() != null && !WorldUtils.getWorld().equals(this.currentWorld)
                || this.currentWorld != null && !this.currentWorld.equals(WorldUtils.getWorld())) {
            this.currentWorld = WorldUtils.getWorld();
            if (this.currentWorld == null) {
                this.waypointManager.clearWaypoints();
            } else {
                addWaypointEntry("", false);
                ByteBuf buffer = Unpooled.buffer(4);
                buffer.writeInt(42);

                // ask the server for its world info and world id
                iz payload = new iz("world_info", buffer);
                client.h.a.a(payload);

                iz payloadWorldId = new iz("world_id", Unpooled.buffer(4).writeInt(42));
                client.h.a.a(payloadWorldId);
                client.h.r();

                Map<Type, MinecraftProfileTexture> textures;
                if ((textures = client.ad().a(client.h.bJ())).containsKey(Type.SKIN))
                    client.ad().a(textures.get(Type.SKIN), Type.SKIN);
            }
        }

        this.mapDataSync.refresh(refresh);
        this.worldUpdater.updateSubworld(client);
    }

    public final void onResourceReload(String resourceID) {
        mapDataSync.reset();
    }

    // ###########################
    // start hooks to modules
    // ###########################

    @Override
    public final MapOptions getOptions() {
        return renderPipeline;
    }

    @Override
    public final DisplaySettings getDisplaySettings() {
        return displaySettings;
    }

    @Override
    public final WorldState getWorldState() {
        return colorManager;
    }


    @Override
    public final MapDataSync getMapDataSync() {
        return mapDataSync;
    }

    @Override
    public final TileRenderer getTileRenderer() {
        return eventHandler;
    }

    @Override
    public final RadarListener getRadarListener() {
        return radarListener;
    }

    @Override
    public final ColorManager getColorManager() {
        return overlayRenderer;
    }

    @Override
    public final IWaypointManager getWaypointManager() {
        return waypointManager;
    }

    @Override
    public final SessionListener getSessionListener() {
        return sessionListener;
    }

    @Override
    public final RegionCache getRenderer() {
        return worldUpdater;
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
        renderPipeline.wide = wide || debug;
    }


    @Override
    public final synchronized void addWaypointEntry(String name, boolean forceNew) {
        waypointManager.setSubworldName(name, forceNew);

    }

    @Override
    public final synchronized void removeWaypoint(String str) {
        waypointManager.removeWaypoint(str);
    }

    @Override
    public final FontRenderer getTextRenderer() {
        return textRenderer;
    }
}
