package com.evterex.voxelmap.interfaces;

/**
 * One cell of a ColumnSource grid while regions are built. distance stays -1 until an erosion ring
 * reaches the cell.
 */
public class BiomeCell {
    public int x;
    public int z;
    public int biomeId;
    public boolean queued = false;
    public boolean assigned = false;
    public int distance = -1;

    public BiomeCell(ColumnSource owner, int x, int z, int biomeId) {
        this.x = x;
        this.z = z;
        this.biomeId = biomeId;
    }
}
