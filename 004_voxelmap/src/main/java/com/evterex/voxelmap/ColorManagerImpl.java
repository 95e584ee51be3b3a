package com.evterex.voxelmap;

import com.evterex.voxelmap.interfaces.ColorManager;
import com.evterex.voxelmap.interfaces.ColumnSource;
import com.evterex.voxelmap.interfaces.IVoxelMap;
import com.evterex.voxelmap.util.BlockIds;

import unnamed.ahb;
import unnamed.ahu;
import unnamed.aji;
import unnamed.awt;

/**
 * The block colour manager: block colours from the blocks' map colours, biome tints for grass,
 * foliage and water, and the colour arithmetic the map uses.
 */
public class ColorManagerImpl implements ColorManager {
    /** The tint biome-coloured blocks get when the biome is not asked for (a plains green). */
    private static final int DEFAULT_TINT = 0xFF79C05A;

    public ColorManagerImpl(IVoxelMap master) {
        BlockIds.initBlockIds();
    }

    @Override
    public void reload() {
        BlockIds.initBlockIds();
    }

    /**
     * Puts top over bottom by top's alpha.
     */
    @Override
    public int blend(int top, int bottom) {
        int topAlpha = top >>> 24;
        int bottomAlpha = bottom >>> 24;
        if (topAlpha == 255 || bottomAlpha == 0) {
            return top;
        }
        int outAlpha = topAlpha + bottomAlpha * (255 - topAlpha) / 255;
        int color = outAlpha << 24;
        for (int shift = 0; shift < 24; shift += 8) {
            int topChannel = top >> shift & 255;
            int bottomChannel = bottom >> shift & 255;
            int channel = (topChannel * topAlpha + bottomChannel * bottomAlpha * (255 - topAlpha) / 255) / outAlpha;
            color |= channel << shift;
        }
        return color;
    }

    /**
     * Multiplies each colour channel by the tint's; the alpha stays the colour's.
     */
    @Override
    public int multiply(int color, int tint) {
        int result = color & 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            result |= ((color >> shift & 255) * (tint >> shift & 255) / 255) << shift;
        }
        return result;
    }

    @Override
    public int getBlockColor(int x, int y, int z, int blockId, int meta) {
        int color = getBlockColorWithBiome(x, y, z, blockId, meta, -1);
        return BlockIds.biomeColoredBlockIds.contains(blockId) ? multiply(color, DEFAULT_TINT) : color;
    }

    /**
     * The block's own colour, before any biome tint. Water, ice and see-through blocks are
     * translucent; air has the transparent colour.
     */
    @Override
    public int getBlockColorWithBiome(int x, int y, int z, int blockId, int meta, int biomeId) {
        aji block = aji.e(blockId);
        if (block.o() == awt.a) {
            return getTransparentColor();
        }
        int alpha;
        if (block.o() == awt.h || block.o() == awt.w) {
            alpha = 0xB0;
        } else if (block.k() == 0) {
            alpha = 0x60;
        } else {
            alpha = 0xFF;
        }
        return alpha << 24 | block.f(meta).L & 0xFFFFFF;
    }

    /**
     * The mean grass, foliage or water colour of the biomes around the column, or -1 for a block
     * that takes no biome colour.
     */
    @Override
    public int getBiomeTint(ColumnSource data, ahb world, int blockId, int meta, int x, int y, int z, int baseX, int baseZ) {
        if (!BlockIds.biomeColoredBlockIds.contains(blockId)) {
            return -1;
        }
        int red = 0;
        int green = 0;
        int blue = 0;
        int count = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                int px = Math.max(0, Math.min(data.getWidth() - 1, x - baseX + dx));
                int pz = Math.max(0, Math.min(data.getHeight() - 1, z - baseZ + dz));
                ahu biome = ahu.d(data.getBiomeId(px, pz));
                if (biome != null) {
                    int tint;
                    if (blockId == BlockIds.waterId || blockId == BlockIds.flowingWaterId) {
                        tint = biome.az;
                    } else if (blockId == BlockIds.leavesId || blockId == BlockIds.leaves2Id || blockId == BlockIds.vineId || blockId == BlockIds.waterLilyId) {
                        tint = biome.c(x, y, z);
                    } else {
                        tint = biome.b(x, y, z);
                    }
                    red += tint >> 16 & 255;
                    green += tint >> 8 & 255;
                    blue += tint & 255;
                    count++;
                }
            }
        }
        return count == 0 ? -1 : 0xFF000000 | red / count << 16 | green / count << 8 | blue / count;
    }

    @Override
    public int getTransparentColor() {
        return 0;
    }
}
