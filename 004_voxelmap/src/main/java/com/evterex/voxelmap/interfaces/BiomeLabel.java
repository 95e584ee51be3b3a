package com.evterex.voxelmap.interfaces;

/**
 * A snapshot of one biome region: its biome, name, size in cells and label point.
 */
public class BiomeLabel {
    public int biomeId;
    public String name;
    public int size;
    public int x;
    public int z;

    public BiomeLabel(ColumnSource owner) {
    }
}
