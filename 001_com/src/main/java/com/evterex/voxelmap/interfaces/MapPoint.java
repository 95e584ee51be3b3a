package com.evterex.voxelmap.interfaces;

/**
 * A labelled area of the world map's biome canvas: its name, its size in cells and its centre.
 */
public class MapPoint
{
    public String name;
    public int size;
    public int x;
    public int y;

    public MapPoint(String name, int size, int x, int y)
    {
        this.name = name;
        this.size = size;
        this.x = x;
        this.y = y;
    }
}
