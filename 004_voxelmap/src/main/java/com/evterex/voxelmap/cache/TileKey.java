package com.evterex.voxelmap.cache;

/**
 * Region coordinates of a wanted tile.
 */
final class TileKey {
    final int x;
    final int z;

    TileKey(RegionManager owner, int x, int z) {
        this.x = x;
        this.z = z;
    }
}
