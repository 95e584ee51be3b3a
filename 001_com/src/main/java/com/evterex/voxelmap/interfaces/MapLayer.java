package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.cache.BlockSlice;

import unnamed.aht;
import unnamed.ase;

/**
 * The region queries of the map engine.
 */
public interface MapLayer
{
    void setWorld(aht world);

    /**
     * @return the regions of the rectangle, row by row of z; regions outside it are released
     */
    BlockSlice[] getRegions(int minX, int maxX, int minZ, int maxZ);

    /** @return true where the ground height at the block is known */
    boolean isGroundAt(int x, int z);

    /** Packs the data of idle regions. */
    void compress();

    /** @return true when the region holding the block has data */
    boolean isRegionLoaded(int x, int z);

    /** @return the ground height at the block, 0 where unknown */
    int getHeightAt(int x, int z);

    /** A chunk arrived from the server. */
    void onNetworkChunk(ase chunk);
}
