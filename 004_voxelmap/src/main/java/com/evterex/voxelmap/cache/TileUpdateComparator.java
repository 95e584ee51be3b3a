package com.evterex.voxelmap.cache;

import java.util.Comparator;

final class TileUpdateComparator implements Comparator
{
    private RegionManager mapData;

    TileUpdateComparator(RegionManager mapData)
    {
        this.mapData = mapData;
    }

    private int compareDistance(TileKey key1, TileKey key2)
    {
        return Double.compare((((key1.x << 8) + 128 - this.mapData.worldState.x) * ((key1.x << 8) + 128 - this.mapData.worldState.x) + ((key1.z << 8) + 128 - this.mapData.worldState.z) * ((key1.z << 8) + 128 - this.mapData.worldState.z)), (((key2.x << 8) + 128 - this.mapData.worldState.x) * ((key2.x << 8) + 128 - this.mapData.worldState.x) + ((key2.z << 8) + 128 - this.mapData.worldState.z) * ((key2.z << 8) + 128 - this.mapData.worldState.z)));
    }

    @Override
    public final int compare(Object par1Obj, Object par22Obj)
    {
        TileKey key1 = (TileKey)par1Obj;
        TileKey key2 = (TileKey)par22Obj;
        return Double.compare((((key1.x << 8) + 128 - this.mapData.worldState.x) * ((key1.x << 8) + 128 - this.mapData.worldState.x) + ((key1.z << 8) + 128 - this.mapData.worldState.z) * ((key1.z << 8) + 128 - this.mapData.worldState.z)), (((key2.x << 8) + 128 - this.mapData.worldState.x) * ((key2.x << 8) + 128 - this.mapData.worldState.x) + ((key2.z << 8) + 128 - this.mapData.worldState.z) * ((key2.z << 8) + 128 - this.mapData.worldState.z)));
    }
}
