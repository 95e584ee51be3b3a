package com.evterex.voxelmap.b;

import com.evterex.voxelmap.cache.TileImage;

/**
 * The region cache's name for {@link TileImage}.
 */
public class i extends TileImage
{
    public i(int width, int height, int type)
    {
        super(width, height, type);
    }

    /** Uploads the image. */
    public void if__2()
    {
        this.finish();
    }

    /** @return the texture id */
    public int do__2()
    {
        return this.getTextureId();
    }

    /** Frees the texture. */
    public void do__3()
    {
        this.release();
    }
}
