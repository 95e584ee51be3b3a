package com.evterex.voxelmap.cache;

import java.util.Comparator;

/**
 * Orders tiles by the distance of their centre to the map centre, nearest first.
 */
final class TileDistanceComparator implements Comparator {
    private RegionManager owner;

    TileDistanceComparator(RegionManager owner) {
        this.owner = owner;
    }

    private long distanceSq(RegionTile tile) {
        long dx = (tile.regionX << 8) + 128 - this.owner.worldState.x;
        long dz = (tile.regionZ << 8) + 128 - this.owner.worldState.z;
        return dx * dx + dz * dz;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(distanceSq((RegionTile) first), distanceSq((RegionTile) second));
    }
}
