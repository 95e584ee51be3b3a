package com.evterex.voxelmap.litemod;

import com.evterex.voxelmap.VoxelMapCore;
import com.evterex.voxelmap.util.WaypointContainer;
import com.evterex.voxelmap.util.WaypointRenderer;
import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.PluginChannelListener;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.util.ModUtilities;

import io.netty.buffer.ByteBuf;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ahb;
import unnamed.apx;
import unnamed.bao;
import unnamed.bbm;
import unnamed.bqv;
import unnamed.bqy;
import unnamed.bqz;

/**
 * Loader entry point: creates the map core once the game is up and hands it the game's ticks,
 * resource reloads, lightmap, loaded chunks and the server's world name answers.
 */
public class LiteModVoxelMap implements InitCompleteListener, PluginChannelListener, bqz {
    VoxelMapCore master;
    /** Chunks already handed to the map; a chunk loaded again is a new object. */
    private final Set<apx> knownChunks = Collections.newSetFromMap(new WeakHashMap<apx, Boolean>());
    /** The subworld the known chunks went to; the region cache drops its tiles when it changes. */
    private String subworldName = "";

    public String getName() {
        return "VoxelMap";
    }

    public String getVersion() {
        return "1.7.10";
    }

    public void init(File configPath) {
    }

    public void upgradeSettings(String version, File configPath, File oldConfigPath) {
    }

    public void onInitCompleted(bao minecraft, LiteLoader loader) {
        this.master = new VoxelMapCore(true, false);
        ((bqv) minecraft.Q()).a(this);
        ModUtilities.addRenderer(WaypointContainer.class, new WaypointRenderer(this.master.getOptions()));
    }

    public void onTick(bao minecraft, float partialTicks, boolean inGame, boolean clock) {
        if (!clock) {
            return;
        }
        this.master.onClientTick(minecraft);
        if (!this.master.getWaypointManager().getCurrentSubworldName().equals(this.subworldName)) {
            this.subworldName = this.master.getWaypointManager().getCurrentSubworldName();
            this.knownChunks.clear();
        }
        this.master.onWorldChanged(minecraft, false);
        if (inGame && minecraft.f != null) {
            this.master.getRegionCache().updateLightTable(minecraft.p.N.clone());
            forwardLoadedChunks(minecraft, minecraft.f);
        }
    }

    /**
     * Hands every loaded chunk within render distance of the player that the map has not seen yet
     * to the region cache and the minimap.
     */
    private void forwardLoadedChunks(bao minecraft, ahb world) {
        int distance = (int) minecraft.u.a(bbm.f);
        int playerChunkX = (int) Math.floor(minecraft.h.s) >> 4;
        int playerChunkZ = (int) Math.floor(minecraft.h.u) >> 4;
        for (int x = playerChunkX - distance; x <= playerChunkX + distance; x++) {
            for (int z = playerChunkZ - distance; z <= playerChunkZ + distance; z++) {
                apx chunk = world.e(x, z);
                if (chunk != null && chunk.d && this.knownChunks.add(chunk)) {
                    this.master.getRegionCache().onChunkLoaded(chunk);
                    this.master.getMapDataSync().render(chunk);
                }
            }
        }
    }

    @Override
    public void a(bqy resourceManager) {
        this.master.onResourceReload("voxelmap");
    }

    public List<String> getChannels() {
        return Arrays.asList("world_info", "world_id");
    }

    /**
     * The answer is one skipped byte, an unsigned length byte, then that many bytes of UTF-8 name.
     */
    public void onCustomPayload(String channel, ByteBuf data) {
        data.readByte();
        byte[] buffer = new byte[data.readUnsignedByte()];
        data.readBytes(buffer);
        this.master.setSubworldName(new String(buffer, StandardCharsets.UTF_8), true);
    }
}
