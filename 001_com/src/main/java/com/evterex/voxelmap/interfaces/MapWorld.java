package com.evterex.voxelmap.interfaces;

/**
 * Per-pixel map data the region engine fills from chunks and colours: for each column four layers
 * (surface, ocean floor, transparent, foliage) of height, block state id and light, and the biome.
 */
public interface MapWorld
{
    int SURFACE = 0;
    int OCEAN_FLOOR = 1;

    int getLayerHeight(int x, int z, int layer);

    int getLayerState(int x, int z, int layer);

    int getLayerLight(int x, int z, int layer);

    void setLayer(int x, int z, int layer, int height, int stateId, int light);

    int getBiomeId(int x, int z);

    void setBiomeId(int x, int z, int biomeId);
}
