package com.evterex.voxelmap;

import com.evterex.voxelmap.interfaces.IVoxelMap;
import com.evterex.voxelmap.interfaces.MapDataSync;

import unnamed.apx;
import unnamed.bao;

/**
 * The minimap's state: the world it shows, its look, and the chunks changed since it was last
 * drawn.
 */
public class MapDataSyncImpl implements MapDataSync {
    private String worldName = "";
    private float scale = 1.0F;
    private float opacity = 1.0F;
    private boolean smoothing = true;
    private boolean needsRefresh = true;
    private int[] bounds = new int[4];

    public MapDataSyncImpl(IVoxelMap master) {
    }

    /**
     * The world's name: the save folder in single player, the server address otherwise.
     */
    @Override
    public String getWorldName() {
        return this.worldName;
    }

    @Override
    public void onTick(bao minecraft) {
        String name = minecraft.F() ? minecraft.H().N() : minecraft.D() != null ? minecraft.D().b : "";
        if (!name.equals(this.worldName)) {
            this.worldName = name;
            this.needsRefresh = true;
        }
        if (minecraft.h != null) {
            int radius = (int) (64 * this.scale);
            int x = (int) Math.floor(minecraft.h.s);
            int z = (int) Math.floor(minecraft.h.u);
            this.bounds = new int[] {x - radius, z - radius, x + radius, z + radius};
        }
    }

    @Override
    public void refresh(boolean force) {
        if (force) {
            this.needsRefresh = true;
        }
    }

    @Override
    public void setColorScheme(bao minecraft) {
        this.needsRefresh = true;
    }

    @Override
    public float getScale() {
        return this.scale;
    }

    @Override
    public float getOpacity() {
        return this.opacity;
    }

    @Override
    public void setSmoothing(boolean smoothing) {
        this.smoothing = smoothing;
        this.needsRefresh = true;
    }

    /**
     * Back to the default look, to be drawn anew.
     */
    @Override
    public void reset() {
        this.scale = 1.0F;
        this.opacity = 1.0F;
        this.smoothing = true;
        this.needsRefresh = true;
    }

    @Override
    public int[] getRenderBounds() {
        return this.bounds;
    }

    @Override
    public void render(apx chunk) {
        int x = chunk.g << 4;
        int z = chunk.h << 4;
        if (x + 16 > this.bounds[0] && z + 16 > this.bounds[1] && x <= this.bounds[2] && z <= this.bounds[3]) {
            this.needsRefresh = true;
        }
    }

    /**
     * Whether the minimap must be drawn anew; asking, as its draw does, clears it.
     */
    public boolean needsRefresh() {
        boolean refresh = this.needsRefresh;
        this.needsRefresh = false;
        return refresh;
    }
}
