/*
 * Holds a width by height grid of BiomeCell objects and turns it into biome label snapshots.
 * buildRegions fills the grid from getBiomeAt and floods it into BiomeRegion groups under
 * regionLock. refreshRegions then grows each region with a known biome and rebuilds the snapshot
 * list under snapshotLock, and getSnapshots hands out copies of that list. width and height must
 * be set before buildRegions, which sizes the grid from them.
 */
package com.evterex.voxelmap.interfaces;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ColumnSource implements BiomeGrid {
    protected int width;
    protected int height;
    protected Object regionLock = new Object();
    private Object snapshotLock = new Object();
    public BiomeCell[][] cells;
    private ArrayList regions;
    private ArrayList snapshots = new ArrayList();

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    // Fills the cell grid, then groups connected cells of the same biome into regions.
    public final void buildRegions() {
        this.cells = new BiomeCell[this.width][this.height];
        this.regions = new ArrayList();

        int x;
        int z;
        for (x = 0; x < this.width; ++x) {
            for (z = 0; z < this.height; ++z) {
                this.cells[x][z] = new BiomeCell(this, x, z, this.getBiomeAt(x, z));
            }
        }

        synchronized (this.regionLock) {
            for (x = 0; x < this.width; ++x) {
                for (z = 0; z < this.height; ++z) {
                    // Scanning x then z, each cell that no earlier region has taken seeds a new
                    // region, whose floodFill then marks its whole patch as assigned.
                    if (!this.cells[x][z].assigned) {
                        BiomeRegion region = new BiomeRegion(this, this.cells[x][z]);
                        this.regions.add(region);
                        region.floodFill();
                    }
                }
            }

        }
    }

    /**
     * Before buildRegions has run, regions is null and this call only empties the snapshot list.
     */
    public final void refreshRegions(boolean includeBiomes) {
        Iterator i;
        BiomeRegion region;
        if (this.regions != null) {
            i = this.regions.iterator();

            while (i.hasNext()) {
                region = (BiomeRegion) i.next();
                if (region.biomeId != -1) {
                    region.growRegion(includeBiomes);
                }
            }
        }

        synchronized (this.snapshotLock) {
            this.snapshots.clear();
            if (this.regions != null) {
                i = this.regions.iterator();

                while (i.hasNext()) {
                    region = (BiomeRegion) i.next();
                    if (region.biomeId != -1) {
                        // Regions with biomeId -1 get no label; size is the region's cell count.
                        BiomeLabel shot = new BiomeLabel(this);
                        shot.biomeId = region.biomeId;
                        shot.name = region.biomeName;
                        shot.size = region.cellList.size();
                        shot.x = region.centerX;
                        shot.z = region.centerZ;
                        this.snapshots.add(shot);
                    }
                }
            }

        }
    }

    /**
     * Returns a new list so callers can iterate while refreshRegions clears and refills its own
     * list; the BiomeLabel objects in it are the same instances.
     */
    public final ArrayList getSnapshots() {
        ArrayList copy = new ArrayList();
        synchronized (this.snapshotLock) {
            copy.addAll(this.snapshots);
            return copy;
        }
    }
}
