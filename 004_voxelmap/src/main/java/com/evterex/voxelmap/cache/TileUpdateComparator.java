/*
 * Orders TileKey objects nearest first by the squared distance from each tile's centre to the
 * owner's current worldState position.
 */
package com.evterex.voxelmap.cache;

import java.util.Comparator;

final class TileUpdateComparator implements Comparator
{
    private RegionManager owner;

    TileUpdateComparator(RegionManager owner)
    {
        this.owner = owner;
    }

    private int compareDistance(TileKey key1, TileKey key2)
    {
        return Double.compare((((key1.x << 8) + 128 - this.owner.worldState.x) * ((key1.x << 8) + 128 - this.owner.worldState.x) + ((key1.z << 8) + 128 - this.owner.worldState.z) * ((key1.z << 8) + 128 - this.owner.worldState.z)), (((key2.x << 8) + 128 - this.owner.worldState.x) * ((key2.x << 8) + 128 - this.owner.worldState.x) + ((key2.z << 8) + 128 - this.owner.worldState.z) * ((key2.z << 8) + 128 - this.owner.worldState.z)));
    }

    @Override
    public final int compare(Object first, Object second)
    {
        TileKey key1 = (TileKey)first;
        TileKey key2 = (TileKey)second;
        // (x << 8) + 128 is the centre of a 256-wide tile: x = 2 gives 640, so with worldState.x
        // at 600 dx is 40. Squaring skips the square root without changing the order, and
        // worldState is read afresh on every call.
        return Double.compare((((key1.x << 8) + 128 - this.owner.worldState.x) * ((key1.x << 8) + 128 - this.owner.worldState.x) + ((key1.z << 8) + 128 - this.owner.worldState.z) * ((key1.z << 8) + 128 - this.owner.worldState.z)), (((key2.x << 8) + 128 - this.owner.worldState.x) * ((key2.x << 8) + 128 - this.owner.worldState.x) + ((key2.z << 8) + 128 - this.owner.worldState.z) * ((key2.z << 8) + 128 - this.owner.worldState.z)));
    }
}
