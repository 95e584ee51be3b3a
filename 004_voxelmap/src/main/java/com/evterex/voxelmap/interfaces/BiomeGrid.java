/*
 * Declares a getter and a setter for every value of a cell, addressed by column x and row z, plus
 * the grid size. The surface layer's methods carry no layer name, while those of the other three
 * layers are prefixed with it.
 */
package com.evterex.voxelmap.interfaces;

/**
 * A grid of map columns: the biome of each cell and, per layer (surface, seafloor, transparent
 * block, foliage), its height, encoded block state and packed light.
 */
public interface BiomeGrid {
    int getWidth();

    /**
     * The no-argument getHeight is the grid's height in cells, while getHeight(x, z) is the
     * surface height of one cell.
     */
    int getHeight();

    /**
     * In ImageBuffer the two differ: getBiomeId returns the stored byte, which is 255 when unset,
     * while getBiomeAt maps that value to -1.
     */
    int getBiomeAt(int x, int z);

    int getBiomeId(int x, int z);

    void setBiomeId(int x, int z, int biomeId);

    int getHeight(int x, int z);

    void setHeight(int x, int z, int height);

    int getBlockState(int x, int z);

    void setBlockState(int x, int z, int blockState);

    int getLight(int x, int z);

    void setLight(int x, int z, int light);

    int getSeafloorHeight(int x, int z);

    void setSeafloorHeight(int x, int z, int height);

    int getSeafloorBlockState(int x, int z);

    void setSeafloorBlockState(int x, int z, int blockState);

    int getSeafloorLight(int x, int z);

    void setSeafloorLight(int x, int z, int light);

    int getTransparentHeight(int x, int z);

    void setTransparentHeight(int x, int z, int height);

    int getTransparentBlockState(int x, int z);

    void setTransparentBlockState(int x, int z, int blockState);

    int getTransparentLight(int x, int z);

    void setTransparentLight(int x, int z, int light);

    int getFoliageHeight(int x, int z);

    void setFoliageHeight(int x, int z, int height);

    int getFoliageBlockState(int x, int z);

    void setFoliageBlockState(int x, int z, int blockState);

    int getFoliageLight(int x, int z);

    void setFoliageLight(int x, int z, int light);
}
