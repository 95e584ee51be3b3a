package com.evterex.voxelmap.cache;

/**
 * The placeholder kept for a region that was loaded and holds nothing: it never loads, draws or
 * saves.
 */
public final class EmptyTile extends RegionTile {
    @Override
    public void scheduleRebuild(boolean blockImages, boolean textLabels) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isCompressed() {
        return false;
    }

    @Override
    public int getHeightAt(int x, int z) {
        return 64;
    }
}
