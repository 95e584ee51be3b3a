/*
 * Connects the mod to the LiteLoader client lifecycle and forwards each event to a single
 * MapController. init records the static instance and probes for the VoxelPacket classes, and
 * onInitCompleted then creates the controller. Every later callback depends on that order: tick,
 * HUD render, join, permissions, payload, shutdown and the static chunk hooks. Server permissions
 * are cached in four flags and always pushed to the controller together. World names are reset to
 * empty on join and may later arrive through plugin channel payloads.
 */
package com.evterex.voxelmap.litemod;

import com.mojang.realmsclient.dto.RealmsServer;
import com.mumfrey.liteloader.HUDRenderListener;
import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.JoinGameListener;
import com.mumfrey.liteloader.Permissible;
import com.mumfrey.liteloader.PluginChannelListener;
import com.mumfrey.liteloader.PostRenderListener;
import com.mumfrey.liteloader.ShutdownListener;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.permissions.PermissionsManager;
import com.mumfrey.liteloader.permissions.PermissionsManagerClient;
import com.mumfrey.liteloader.transformers.event.EventInfo;
import com.evterex.voxelmap.MapController;
import com.evterex.voxelmap.atlas.Stitcher;
import com.evterex.voxelmap.util.MapSaver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ase;
import unnamed.bcf;
import unnamed.bkx;
import unnamed.em;
import unnamed.ep;
import unnamed.gs;

public class LiteModVoxelMap implements HUDRenderListener, InitCompleteListener, JoinGameListener, Permissible, PluginChannelListener, PostRenderListener, ShutdownListener {
    /**
     * Set in init; the static chunk hooks, onPostRenderEntities and onShutDown reach the
     * controller through this field rather than through this.
     */
    public static LiteModVoxelMap instance;
    /**
     * Null until onInitCompleted; the callbacks that use it dereference it without a check.
     */
    MapController master;
    private long lastTick = 0L;
    /**
     * Starts true and remains true only if all four classes probed in init can be found.
     */
    private boolean hasVoxelPlugins = true;

    /**
     * All four permission flags default to true, so features stay enabled until the permissions
     * manager reports otherwise.
     */
    private boolean hasFullRadarPermission = true;
    private boolean hasPlayersOnRadarPermission = true;
    private boolean hasMobsOnRadarPermission = true;
    private boolean hasCavemodePermission = true;

    public String getName() {
        return "VoxelMap";
    }

    public String getVersion() {
        return "1.6.4";
    }

    public void init(File configPath) {
        instance = this;
        // Each step ANDs with the previous result, so once a class is missing the remaining probes
        // short-circuit and are not evaluated.
        hasVoxelPlugins = hasVoxelPlugins && Stitcher.classExists("com.voxelmodpack.voxelpacket.client.VoxelPacketClient");
        hasVoxelPlugins = hasVoxelPlugins && Stitcher.classExists("com.voxelmodpack.voxelpacket.common.VoxelMessage");
        hasVoxelPlugins = hasVoxelPlugins && Stitcher.classExists("com.voxelmodpack.voxelpacket.common.interfaces.IVoxelMessagePublisher");
        hasVoxelPlugins = hasVoxelPlugins && Stitcher.classExists("com.voxelmodpack.voxelpacket.common.interfaces.IVoxelMessageSubscriber");
    }

    public void onInitCompleted(bcf minecraft, LiteLoader loader) {
        this.master = new MapController(true, false);
    }

    // Removes this mod from the client permissions manager's internal maps and sets via reflection
    private void deregisterPermissible() {
        Object o;
        PermissionsManagerClient clientPermissions = LiteLoader.getClientPermissionsManager();

        // Each lookup passes a field type and an index; a null result skips only that removal, and
        // the remaining removals still run.
        if ((o = Stitcher.getFieldValue(clientPermissions, PermissionsManagerClient.class, Map.class, 0)) != null) {
            HashMap map = (HashMap) o;
            map.remove(getPermissibleModName());
        }
        if ((o = Stitcher.getFieldValue(clientPermissions, PermissionsManagerClient.class, Map.class, 1)) != null) {
            HashMap map = (HashMap) o;
            map.remove(this);
        }
        if ((o = Stitcher.getFieldValue(clientPermissions, PermissionsManagerClient.class, Map.class, 2)) != null) {
            HashMap map = (HashMap) o;
            map.remove(getPermissibleModName());
        }
        if ((o = Stitcher.getFieldValue(clientPermissions, PermissionsManagerClient.class, Set.class, 0)) != null) {
            Set set = (Set) o;
            set.remove(this);
        }
    }

    public void upgradeSettings(String version, File configPath, File oldConfigPath) {
    }

    public void onTick(bcf minecraft, float partialTicks, boolean inGame, boolean clock) {
        // Only the clock flag is forwarded; partialTicks and inGame are not passed on.
        this.master.onTick(minecraft, clock);
    }

    public void onPreRenderHUD(int screenWidth, int screenHeight) {
    }

    public void onPostRenderHUD(int screenWidth, int screenHeight) {
        bcf minecraft = bcf.z();
        // Overlay drawing runs only when both aa() and its l field are non-null, so renderOverlay
        // never sees a null there.
        boolean hasLevel = minecraft.aa() != null && minecraft.aa().l != null;

        if (hasLevel) {
            this.master.renderOverlay(minecraft);
        }
    }

    public void onJoinGame(ep netHandler, gs manager, bkx data, RealmsServer realmsServer) {
        // Joining resets the world name and key to empty strings. A Realms server gets a name of
        // the form name-id, for example a server named Base with id 42 gives Base-42; any other
        // server gets an empty name.
        this.master.setWorldName("", false);
        this.master.setWorldKey("");
        if (realmsServer != null) {
            this.master.setServerName(realmsServer.name + "-" + realmsServer.id);
        } else {
            this.master.setServerName("");
        }
    }

    public String getPermissibleModName() {
        return this.getName().toLowerCase();
    }

    public float getPermissibleModVersion() {
        // Strips the dots and parses what is left: 1.6.4 becomes 164, which gives 164.0f.
        return Float.parseFloat(this.getVersion().replace(".", ""));
    }

    public void registerPermissions(PermissionsManagerClient client) {
        client.registerModPermission(this, "radar");
        client.registerModPermission(this, "radarplayers");
        client.registerModPermission(this, "radarmobs");
        client.registerModPermission(this, "cavemode");
    }

    public void onPermissionsCleared(PermissionsManager manager) {
        // Clearing restores the construction-time defaults of true and pushes them straight to the
        // controller.
        this.hasFullRadarPermission = true;
        this.hasPlayersOnRadarPermission = true;
        this.hasMobsOnRadarPermission = true;
        this.hasCavemodePermission = true;
        this.master.setPermissions(this.hasFullRadarPermission, this.hasPlayersOnRadarPermission, this.hasMobsOnRadarPermission, this.hasCavemodePermission);
    }

    public void onPermissionsChanged(PermissionsManager manager) {
        // Three flags come from the client's per-mod permission lookup, while cave mode is read as
        // the node mod.voxelmap.cavemode from this mod's permissions object. All four are then
        // sent together.
        this.hasFullRadarPermission = ((PermissionsManagerClient) manager).getModPermission(this, "radar");
        this.hasPlayersOnRadarPermission = ((PermissionsManagerClient) manager).getModPermission(this, "radarplayers");
        this.hasMobsOnRadarPermission = ((PermissionsManagerClient) manager).getModPermission(this, "radarmobs");
        this.hasCavemodePermission = manager.getPermissions(this).getHasPermission("mod.voxelmap.cavemode");
        this.master.setPermissions(this.hasFullRadarPermission, this.hasPlayersOnRadarPermission, this.hasMobsOnRadarPermission, this.hasCavemodePermission);
    }

    public void onPostRenderEntities(float partialTicks) {
        // Any exception from waypoint rendering is caught and dropped, so this render pass
        // continues without waypoints.
        try {
            instance.master.getWaypointManager().renderWaypoints(partialTicks);
        } catch (Exception e) {
            return;
        }
    }

    public void onPostRender(float partialTicks) {
    }

    public List<String> getChannels() {
        // These are the only two channel names that onCustomPayload acts on.
        return Arrays.asList("world_info", "world_id");
    }

    public void onCustomPayload(String channel, em data) {
        if (channel.equals("world_info") || channel.equals("world_id")) {
            // Payload layout: one leading byte that is read and ignored, one unsigned length byte
            // (0 to 255), then that many UTF-8 bytes of world name.
            data.readByte();

            int length = data.readUnsignedByte();
            // A length larger than the bytes that remain aborts without touching the world name;
            // for example, a length of 10 with 6 readable bytes returns here.
            if (length > data.readableBytes()) {
                return;
            }
            byte[] buffer = new byte[length];
            data.readBytes(buffer);
            String worldstring = new String(buffer, StandardCharsets.UTF_8);
            // Passes true here, whereas onJoinGame passes false together with an empty name.
            this.master.setWorldName(worldstring, true);
        }
    }

    public void onShutDown() {
        // Runs in this order: clear the map listener's cache, save all settings, then shut down
        // MapSaver.
        instance.master.getMapListener().clearCache();
        instance.master.getSettingsManager().saveAll();
        MapSaver.shutdown();
    }

    /**
     * Event-hook overload that unwraps the EventInfo source and delegates. buf, bitmap and isAdded
     * are passed along, but the final overload uses only the sub-chunk.
     */
    public static void newNetworkChunk(EventInfo<ase> info, em buf, int bitmap, boolean isAdded) {
        newNetworkChunk(info.getSource(), buf, bitmap, isAdded);
    }

    public static void newNetworkChunk(ase subChunk, em buf, int bitmap, boolean isAdded) {
        instance.master.getMapListener().onNetworkChunk(subChunk);
    }

}
