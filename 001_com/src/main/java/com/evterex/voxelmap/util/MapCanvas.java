/*
 * Groups a width × height grid of biome ids into areas of touching cells that share a biome.
 * process() visits every cell once. From each unseen, non-negative cell it floods breadth-first
 * through same-biome neighbours. It adds one MapPoint per area, with the cell count as its size
 * and the truncated mean cell position as its centre. Cells set to -1 never join or start an area.
 */
package com.evterex.voxelmap.util;

import com.evterex.voxelmap.interfaces.MapPoint;

import java.util.ArrayList;

import unnamed.aif;

/**
 * A grid of biome ids sampled from the world map; {@link #process()} groups the touching cells of
 * one biome into areas, each a {@link MapPoint} named after the biome at the area's centre.
 */
public class MapCanvas
{
    private final int width;
    private final int height;
    private final int[] cells;
    private final ArrayList<MapPoint> points = new ArrayList<MapPoint>();
    private boolean ready = false;

    public MapCanvas(int width, int height)
    {
        this.width = width;
        this.height = height;
        // Row-major: cell x,y is stored at x + y * width.
        this.cells = new int[width * height];
    }

    public int getWidth()
    {
        return this.width;
    }

    public int getHeight()
    {
        return this.height;
    }

    /** @param biomeId the biome, -1 where nothing is known */
    public void setPixel(int x, int y, int biomeId)
    {
        this.cells[x + y * this.width] = biomeId;
    }

    public void setReady(boolean ready)
    {
        this.ready = ready;
    }

    public ArrayList<MapPoint> getPoints()
    {
        return this.points;
    }

    public void process()
    {
        this.points.clear();
        // Cells are marked when they are queued, not when they are taken out, so no cell enters
        // the queue twice.
        boolean[] seen = new boolean[this.cells.length];
        // A queue as long as the grid is always enough, since each cell is queued at most once
        // across all areas.
        int[] queue = new int[this.cells.length];

        for (int start = 0; start < this.cells.length; ++start)
        {
            // Negative ids (unknown cells) and cells already in an area start no area of their
            // own.
            if (seen[start] || this.cells[start] < 0)
            {
                continue;
            }

            int biome = this.cells[start];
            int head = 0;
            int tail = 0;
            // Long sums keep large grids from overflowing when coordinates are added up.
            long sumX = 0L;
            long sumY = 0L;
            queue[tail++] = start;
            seen[start] = true;

            while (head < tail)
            {
                int cell = queue[head++];
                int x = cell % this.width;
                int y = cell / this.width;
                sumX += x;
                sumY += y;
                // The edge checks stop cell - 1 from wrapping to the end of the row above, and
                // cell + 1 from wrapping to the start of the row below. A missing neighbour is -1
                // and is skipped.
                int[] neighbours = { x > 0 ? cell - 1 : -1, x < this.width - 1 ? cell + 1 : -1, y > 0 ? cell - this.width : -1, y < this.height - 1 ? cell + this.width : -1 };

                for (int next : neighbours)
                {
                    if (next >= 0 && !seen[next] && this.cells[next] == biome)
                    {
                        seen[next] = true;
                        queue[tail++] = next;
                    }
                }
            }

            // tail is the number of cells in the area. For cells (0,0), (1,0) and (2,0), the size
            // is 3 and the centre is (3/3, 0/3) = (1,0).
            this.points.add(new MapPoint(aif.a(biome).l(), tail, (int) (sumX / tail), (int) (sumY / tail)));
        }
    }
}
