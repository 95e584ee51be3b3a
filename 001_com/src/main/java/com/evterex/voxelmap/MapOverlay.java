/*
 * Draws a 64-pixel square minimap 4 pixels in from the right edge and the top, covering 128 blocks
 * on each axis at 2 blocks a pixel. On each frame it asks the region engine for the regions under
 * that square, clips each loaded one to the view and draws it as one textured quad, then marks the
 * centre with a red dot. onWorldChanged stores the world and forwards it to the region engine; the
 * controller reads it back through getCurrentWorld to detect changes.
 */
package com.evterex.voxelmap;

import com.evterex.voxelmap.cache.BlockSlice;
import com.evterex.voxelmap.interfaces.MapRenderListener;
import com.evterex.voxelmap.interfaces.WorldListener;
import com.evterex.voxelmap.util.OverlayContext;
import com.evterex.voxelmap.util.TextureUtils;

import unnamed.bcf;
import unnamed.bcv;
import unnamed.bmz;
import unnamed.bnu;
import unnamed.bvp;
import unnamed.bwg;

/**
 * The minimap on the HUD: a square in the top right corner showing the region images around the
 * player (2 blocks a pixel), with the player as a dot in its centre. It also keeps the world the
 * player is in.
 */
public class MapOverlay implements WorldListener
{
    static final int SIZE = 64;
    static final int BLOCKS_PER_PIXEL = 2;
    private final MapRenderListener mapManager;
    private bwg world;

    public MapOverlay(MapRenderListener mapManager)
    {
        this.mapManager = mapManager;
    }

    public bwg getCurrentWorld()
    {
        return this.world;
    }

    @Override
    public void onWorldChanged(bwg world)
    {
        this.world = world;
        // MapManager.setWorld drops the old world's regions unless the world is the same object.
        this.mapManager.setWorld(world);
    }

    @Override
    public void drawOverlay(bcf minecraft, OverlayContext context)
    {
        // With a context width of 320, the square spans screen x 252 to 316.
        int left = context.width - SIZE - 4;
        int top = 4;
        // Half the view in blocks is 64 * 2 / 2 = 64, so the view runs 64 blocks either side of
        // the centre.
        double half = SIZE * BLOCKS_PER_PIXEL / 2.0D;
        double minX = minecraft.h.p - half;
        double minZ = minecraft.h.r - half;
        double maxX = minX + 2 * half;
        double maxZ = minZ + 2 * half;
        bnu tessellator = bnu.a();
        bmz buffer = tessellator.c();
        // Arithmetic shift by 8 turns block coordinates into 256-block region indices and rounds
        // negatives down. With p = 250, minX = 186 and maxX = 314, which gives regions 0 to 1.
        for (BlockSlice slice : this.mapManager.getRegions((int) Math.floor(minX) >> 8, (int) Math.floor(maxX) >> 8, (int) Math.floor(minZ) >> 8, (int) Math.floor(maxZ) >> 8))
        {
            if (slice == null || !slice.isLoaded())
            {
                continue;
            }
            // the part of the slice inside the minimap, in blocks, and its texture coordinates
            double sliceX = slice.getX() << 8;
            double sliceZ = slice.getZ() << 8;
            // This clips the slice to the view. For a slice at region 0 of width 256 and minX
            // 36.5, x0 is 36.5 and x1 is 164.5.
            double x0 = Math.max(sliceX, minX), x1 = Math.min(sliceX + slice.getWidth(), maxX);
            double z0 = Math.max(sliceZ, minZ), z1 = Math.min(sliceZ + slice.getWidth(), maxZ);
            // Every slice has its own texture, so each one is bound and flushed before the next.
            TextureUtils.bindTexture(slice.getGlId());
            buffer.a(7, bvp.g);
            // The screen position is the block offset from the view's corner halved. The texture
            // coordinate is the block offset inside the slice divided by its width: x0 36.5 in a
            // slice at 0 gives u ≈ 0.143.
            buffer.b(left + (x0 - minX) / BLOCKS_PER_PIXEL, top + (z1 - minZ) / BLOCKS_PER_PIXEL, 0).a((x0 - sliceX) / slice.getWidth(), (z1 - sliceZ) / slice.getWidth()).d();
            buffer.b(left + (x1 - minX) / BLOCKS_PER_PIXEL, top + (z1 - minZ) / BLOCKS_PER_PIXEL, 0).a((x1 - sliceX) / slice.getWidth(), (z1 - sliceZ) / slice.getWidth()).d();
            buffer.b(left + (x1 - minX) / BLOCKS_PER_PIXEL, top + (z0 - minZ) / BLOCKS_PER_PIXEL, 0).a((x1 - sliceX) / slice.getWidth(), (z0 - sliceZ) / slice.getWidth()).d();
            buffer.b(left + (x0 - minX) / BLOCKS_PER_PIXEL, top + (z0 - minZ) / BLOCKS_PER_PIXEL, 0).a((x0 - sliceX) / slice.getWidth(), (z0 - sliceZ) / slice.getWidth()).d();
            tessellator.b();
        }
        // This is a 2x2 pixel square around the centre (left+31 to left+33), in opaque red ARGB.
        bcv.a(left + SIZE / 2 - 1, top + SIZE / 2 - 1, left + SIZE / 2 + 1, top + SIZE / 2 + 1, 0xFFFF0000);
    }
}
