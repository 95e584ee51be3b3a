package com.evterex.voxelmap.util;

import java.util.TreeSet;

import unnamed.bcf;
import unnamed.rr;

/**
 * A named, coloured map point. x and z are stored in overworld coordinates; getX and getZ give
 * them in the current dimension (an eighth in the nether). world is the subworld it belongs to
 * ("" for all), dimensions the dimension ids it shows in.
 */
public class Waypoint
{
    public String name;
    public String imageSuffix;
    public int x;
    public int z;
    public int y;
    public boolean enabled;
    public float red;
    public float green;
    public float blue;
    public String world;
    public TreeSet<Integer> dimensions;
    /** Set by the waypoint manager: whether the waypoint belongs to the current subworld and dimension. */
    public boolean inWorld = true;
    public boolean inDimension = true;

    public Waypoint(String name, int x, int z, int y, boolean enabled, float red, float green, float blue, String imageSuffix, String world, TreeSet<Integer> dimensions)
    {
        this.name = name;
        this.x = x;
        this.z = z;
        this.y = y;
        this.enabled = enabled;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.imageSuffix = imageSuffix;
        this.world = world;
        this.dimensions = dimensions;
    }

    private static boolean inNether()
    {
        bcf minecraft = bcf.z();
        return minecraft != null && minecraft.h != null && minecraft.h.am == -1;
    }

    public int getX()
    {
        return inNether() ? this.x >> 3 : this.x;
    }

    public int getZ()
    {
        return inNether() ? this.z >> 3 : this.z;
    }

    public boolean isActive()
    {
        return this.enabled && this.inWorld && this.inDimension;
    }

    public double getDistanceSquared(rr entity)
    {
        double dx = this.getX() + 0.5D - entity.p;
        double dy = this.y + 0.5D - entity.q;
        double dz = this.getZ() + 0.5D - entity.r;
        return dx * dx + dy * dy + dz * dz;
    }
}
