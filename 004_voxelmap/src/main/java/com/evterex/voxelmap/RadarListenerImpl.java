package com.evterex.voxelmap;

import com.evterex.voxelmap.interfaces.IVoxelMap;
import com.evterex.voxelmap.interfaces.RadarListener;
import com.evterex.voxelmap.util.OverlayContext;

import unnamed.bao;
import unnamed.bqy;

/**
 * The radar: follows the player and reloads its icons with the resource packs.
 */
public class RadarListenerImpl implements RadarListener {
    private final IVoxelMap master;
    /** Whether the map's own resource domain was there at the last reload. */
    public boolean hasOwnResources = false;

    public RadarListenerImpl(IVoxelMap master) {
        this.master = master;
    }

    @Override
    public void reloadResources(bqy resourceManager) {
        this.hasOwnResources = resourceManager.a().contains("voxelmap");
    }

    /**
     * Centres the overlay on the player; the radius follows the map's zoom.
     */
    @Override
    public void updateOverlay(bao minecraft, OverlayContext context) {
        context.centerX = (int) Math.floor(minecraft.h.s);
        context.centerZ = (int) Math.floor(minecraft.h.u);
        context.radius = (int) (32 * this.master.getMapDataSync().getScale());
    }
}
