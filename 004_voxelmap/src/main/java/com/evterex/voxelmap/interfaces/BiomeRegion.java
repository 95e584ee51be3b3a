/*
 * Groups one connected same-biome patch of a ColumnSource cell grid and chooses a label point
 * inside it. floodFill gathers every 4-connected cell sharing the seed's biome and keeps the
 * border cells as the frontier. growRegion then erodes inward from that border ring by ring, up to
 * a radius derived from the biome name, and leaves the chosen cell in centerX and centerZ. The
 * assigned, queued and distance flags live on BiomeCell objects shared with the owning grid, so
 * floodFill must run before any growing.
 */
package com.evterex.voxelmap.interfaces;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import unnamed.ahu;
import unnamed.bao;
import unnamed.dd;

public class BiomeRegion {
    /**
     * Holds only the seed until floodFill, then every connected same-biome cell, with the seed
     * first.
     */
    public ArrayList cellList;
    /**
     * Border cells after floodFill, then each ring that expandRing returns.
     */
    private ArrayList frontier;
    /**
     * A value of -1 skips the name lookup and makes ColumnSource skip the region.
     */
    public int biomeId;
    public String biomeName;
    public int centerX;
    public int centerZ;
    private ColumnSource owner;

    public BiomeRegion(ColumnSource terrainSource, BiomeCell seedCell) {
        this.owner = terrainSource;
        this.biomeName = null;
        this.centerX = 0;
        this.centerZ = 0;
        this.biomeId = seedCell.biomeId;
        ahu biome = null;
        if (this.biomeId != -1) {
            biome = ahu.d(this.biomeId);
        }

        if (biome != null) {
            this.biomeName = biome.af;
        }

        // Falls back to Unknown when biomeId is -1, when ahu.d returns null, or when its af is
        // null.
        if (this.biomeName == null) {
            this.biomeName = "Unknown";
        }

        this.cellList = new ArrayList();
        this.cellList.add(seedCell);
        this.frontier = new ArrayList();
    }

    // Breadth-first fill over connected cells of the same biome; cells on the border start the frontier.
    public final void floodFill() {
        ArrayList queue = new ArrayList();
        queue.add(this.cellList.remove(0));

        while (queue.size() > 0) {
            BiomeCell cell = (BiomeCell) queue.remove(0);
            // Clearing queued lets a cell of another biome be queued again later; it is skipped
            // each time and stays unassigned for its own region.
            cell.queued = false;
            if (cell.biomeId == this.biomeId) {
                this.cellList.add(cell);
                // Setting assigned keeps this cell out of the queue and stops buildRegions from
                // seeding another region with it.
                cell.assigned = true;
                boolean onBorder = false;
                if (cell.x < this.owner.width - 1) {
                    BiomeCell neighbor = this.owner.cells[cell.x + 1][cell.z];
                    if (!neighbor.assigned && !neighbor.queued) {
                        queue.add(neighbor);
                        neighbor.queued = true;
                    }

                    if (neighbor.biomeId != cell.biomeId) {
                        onBorder = true;
                    }
                } else {
                    onBorder = true;
                }

                if (cell.x > 0) {
                    BiomeCell neighbor = this.owner.cells[cell.x - 1][cell.z];
                    if (!neighbor.assigned && !neighbor.queued) {
                        queue.add(neighbor);
                        neighbor.queued = true;
                    }

                    if (neighbor.biomeId != cell.biomeId) {
                        onBorder = true;
                    }
                } else {
                    onBorder = true;
                }

                if (cell.z < this.owner.height - 1) {
                    BiomeCell neighbor = this.owner.cells[cell.x][cell.z + 1];
                    if (!neighbor.assigned && !neighbor.queued) {
                        queue.add(neighbor);
                        neighbor.queued = true;
                    }

                    if (neighbor.biomeId != cell.biomeId) {
                        onBorder = true;
                    }
                } else {
                    onBorder = true;
                }

                if (cell.z > 0) {
                    BiomeCell neighbor = this.owner.cells[cell.x][cell.z - 1];
                    if (!neighbor.assigned && !neighbor.queued) {
                        queue.add(neighbor);
                        neighbor.queued = true;
                    }

                    if (neighbor.biomeId != cell.biomeId) {
                        onBorder = true;
                    }
                } else {
                    onBorder = true;
                }

                // A border cell has a different-biome neighbour or lies on the grid edge; in a 3
                // by 3 patch ringed by other biomes, every cell except the middle one joins the
                // frontier.
                if (onBorder) {
                    cell.distance = 0;
                    this.frontier.add(cell);
                }
            }
        }

    }

    public final void growRegion(boolean includeBiomes) {
        this.computeCenter(this.cellList);
        // The radius in rings is (bao.B().l.a of the name + 8) / 16 * (width / 32 in integer
        // division), halved; a value of 40 on a 256-wide grid gives 48/16 * 8 / 2 = 12, and any
        // grid narrower than 32 gives 0.
        float maxRadius = (float) (bao.B().l.a(this.biomeName) + 8) / 16.0F * (float) (this.owner.width / 32);
        maxRadius /= 2.0F;

        // Erode the region ring by ring from its border, bounded by the label size.
        int ring;
        // ring rises before each expandRing call, so the first ring gets distance 1, and on exit
        // ring is the distance that was passed last.
        for (ring = 0; this.frontier.size() > 0 && (float) ring < maxRadius; this.frontier = this.expandRing(this.frontier, ring, includeBiomes)) {
            ++ring;
        }

        // A non-empty frontier means the radius stopped the walk; otherwise expandRing has already
        // snapped the center.
        if (this.frontier.size() > 0) {
            ArrayList onEdge = new ArrayList();
            Iterator i = this.cellList.iterator();

            while (i.hasNext()) {
                BiomeCell cell = (BiomeCell) i.next();
                // The candidates are the cells no ring reached and the cells of the last ring
                // marked.
                if (cell.distance < 0 || cell.distance == ring) {
                    onEdge.add(cell);
                }
            }

            this.snapToNearest(onEdge);
        }

    }

    private void recenter() {
        this.computeCenter(this.cellList);
    }

    /**
     * The mean is truncated by integer division: x values 1, 2 and 4 give 7 / 3 = 2. An empty
     * collection throws ArithmeticException.
     */
    public final void computeCenter(Collection cells) {
        this.centerX = 0;
        this.centerZ = 0;

        BiomeCell cell;
        for (Iterator i = cells.iterator(); i.hasNext(); this.centerZ += cell.z) {
            cell = (BiomeCell) i.next();
            this.centerX += cell.x;
        }

        this.centerX /= cells.size();
        this.centerZ /= cells.size();
    }

    /**
     * Picks the cell closest to the current center by squared distance, keeping the first one on
     * ties: from (10, 10), (12, 10) at 4 beats (10, 13) at 9.
     */
    private void snapToNearest(Collection onEdge) {
        // onEdge needs at least one cell below this bound, since nearestCell is read afterwards
        // without a null check.
        int nearestSq = 131072;
        BiomeCell nearestCell = null;
        Iterator i = onEdge.iterator();

        while (i.hasNext()) {
            BiomeCell cell = (BiomeCell) i.next();
            int distSq = (cell.x - this.centerX) * (cell.x - this.centerX) + (cell.z - this.centerZ) * (cell.z - this.centerZ);
            if (distSq < nearestSq) {
                nearestSq = distSq;
                nearestCell = cell;
            }
        }

        this.centerX = nearestCell.x;
        this.centerZ = nearestCell.z;
    }

    /**
     * Runs the same bounded walk as growRegion without recomputing the center first, so snapping
     * measures from the current centerX and centerZ, which stay 0 until something sets them.
     */
    public final void expandRegion(boolean includeBiomes) {
        float maxRadius = (float) (bao.B().l.a(this.biomeName) + 8) / 16.0F * (float) (this.owner.width / 32);
        maxRadius /= 2.0F;

        int ring;
        for (ring = 0; this.frontier.size() > 0 && (float) ring < maxRadius; this.frontier = this.expandRing(this.frontier, ring, includeBiomes)) {
            ++ring;
        }

        if (this.frontier.size() > 0) {
            ArrayList onEdge = new ArrayList();
            Iterator i = this.cellList.iterator();

            while (i.hasNext()) {
                BiomeCell cell = (BiomeCell) i.next();
                if (cell.distance < 0 || cell.distance == ring) {
                    onEdge.add(cell);
                }
            }

            this.snapToNearest(onEdge);
        }

    }

    // Marks the next ring of unvisited same-biome cells; when none remain, the center snaps into the last ring.
    private ArrayList expandRing(Collection frontier, int ring, boolean includeBiomes) {
        // When includeBiomes is true, a ring reaches 2 cells along x and 1 along z; when it is
        // false, it reaches 1 along x and 2 along z.
        int dx = includeBiomes ? 2 : 1;
        int dz = includeBiomes ? 1 : 2;
        ArrayList newFrontier = new ArrayList();
        Iterator i = frontier.iterator();

        while (i.hasNext()) {
            BiomeCell cell = (BiomeCell) i.next();
            // The full step must fit inside the grid, so a cell nearer than dx to the edge does
            // not expand in that direction at all.
            if (cell.x < this.owner.width - dx) {
                boolean added = false;

                // Checks the farthest cell first. Every reached cell gets the ring number, but
                // only the first one per direction joins the new frontier: with dx 2 from x 5,
                // both x 7 and x 6 are marked and only x 7 is kept. A cell must have a negative
                // distance to be marked, so each cell is marked at most once.
                for (int x = dx; x > 0; --x) {
                    BiomeCell newCell = this.owner.cells[cell.x + x][cell.z];
                    if (newCell.biomeId == cell.biomeId && newCell.distance < 0) {
                        newCell.distance = ring;
                        if (!added) {
                            added = true;
                            newFrontier.add(newCell);
                        }
                    }
                }
            }

            if (cell.x >= dx) {
                boolean added = false;

                for (int x = dx; x > 0; --x) {
                    BiomeCell newCell = this.owner.cells[cell.x - x][cell.z];
                    if (newCell.biomeId == cell.biomeId && newCell.distance < 0) {
                        newCell.distance = ring;
                        if (!added) {
                            added = true;
                            newFrontier.add(newCell);
                        }
                    }
                }
            }

            if (cell.z < this.owner.height - dz) {
                boolean added = false;

                for (int z = dz; z > 0; --z) {
                    BiomeCell newCell = this.owner.cells[cell.x][cell.z + z];
                    if (newCell.biomeId == cell.biomeId && newCell.distance < 0) {
                        newCell.distance = ring;
                        if (!added) {
                            added = true;
                            newFrontier.add(newCell);
                        }
                    }
                }
            }

            if (cell.z >= dz) {
                boolean added = false;

                for (int z = dz; z > 0; --z) {
                    BiomeCell newCell = this.owner.cells[cell.x][cell.z - z];
                    if (newCell.biomeId == cell.biomeId && newCell.distance < 0) {
                        newCell.distance = ring;
                        if (!added) {
                            added = true;
                            newFrontier.add(newCell);
                        }
                    }
                }
            }
        }

        // When nothing is left inward, the center moves to the cell of the last ring nearest to
        // that ring's own mean.
        if (!(newFrontier.size() > 0)) {
            this.computeCenter(frontier);
            this.snapToNearest(frontier);
        }

        return newFrontier;
    }

    public BiomeRegion() {
    }

    public static String translateName(String name) {
        return dd.a(name);
    }

    /**
     * Falls back to en_US when any step of the bao.B().S().c().a() chain is null.
     */
    public static Collator getCollator() {
        String name = "en_US";

        try {
            name = bao.B().S().c().a();
        } catch (NullPointerException ignored) {
        }

        // en_US gives Locale(en, US); a code without an underscore gets an empty country.
        String[] ln = name.split("_");
        return Collator.getInstance(new Locale(ln[0], ln.length > 1 ? ln[1] : ""));
    }
}
