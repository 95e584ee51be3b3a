package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.b.j;
import com.evterex.voxelmap.cache.MapOptions;
import com.evterex.voxelmap.util.G;

import unnamed.aht;
import unnamed.ase;

/**
 * What a region ({@link com.evterex.voxelmap.b.b}) asks of the map engine.
 */
public interface m
{
    /** @return the registry regions join for reload notices */
    f do__7();

    /** @return the world map options */
    MapOptions do__4();

    /** Reads one column of a chunk into the region data. */
    void do__9(j data, aht world, ase chunk, G scratch, boolean hasCeiling, int originX, int originZ, int x, int z);

    /** @return the colour of one pixel of the region data */
    int do__10(j data, aht world, G scratch, G scratch2, boolean hasCeiling, int zoom, int originX, int originZ, int x, int z, int scale);
}
