package com.evterex.voxelmap.b;

import com.evterex.voxelmap.cache.TileData;

/**
 * The region cache's name for {@link TileData}.
 */
public class j extends TileData
{
    public j(int width, int height)
    {
        super(width, height);
    }

    /** @return the width */
    public int do_()
    {
        return this.getWidth();
    }

    /** @return the height */
    public int if_()
    {
        return this.getHeight();
    }

    /** @return the surface height at x,z */
    public int do__2(int x, int z)
    {
        return this.getHeight(x, z);
    }

    /** @return the ocean floor height at x,z */
    public int int__2(int x, int z)
    {
        return this.getOceanFloorHeight(x, z);
    }

    public void do__10(byte[] data)
    {
        this.setBytes(data);
    }

    /** @return true while the bytes are unpacked */
    public boolean do__12()
    {
        return this.isLoaded();
    }

    /** Unpacks the bytes. */
    public void if__5()
    {
        this.load();
    }
}
