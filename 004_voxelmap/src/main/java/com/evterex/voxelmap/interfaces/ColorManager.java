package com.evterex.voxelmap.interfaces;

import unnamed.ahb;

/**
 * Block colours and colour arithmetic for the map. Colours are ARGB.
 */
public interface ColorManager {
    void reload();

    int blend(int top, int bottom);

    int multiply(int color, int tint);

    int getBlockColor(int x, int y, int z, int blockId, int meta);

    int getBlockColorWithBiome(int x, int y, int z, int blockId, int meta, int biomeId);

    /**
     * The biome tint for a block at a map column, or -1 when the block takes none.
     */
    int getBiomeTint(ColumnSource data, ahb world, int blockId, int meta, int x, int y, int z, int baseX, int baseZ);

    int getTransparentColor();
}
