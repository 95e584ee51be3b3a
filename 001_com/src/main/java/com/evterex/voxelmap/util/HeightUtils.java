package com.evterex.voxelmap.util;

import unnamed.aht;
import unnamed.axe;
import unnamed.cj;

/**
 * Ground height in worlds with a ceiling.
 */
public final class HeightUtils
{
    /**
     * @return the height (first air block above the ground) of column x,z next to y: up to the
     *         first air block, then down to the ground
     */
    public static int getGroundHeight(int x, int y, int z, aht world)
    {
        while (y < 255 && world.o(new cj(x, y, z)).a() != axe.a)
        {
            ++y;
        }

        while (y > 0 && world.o(new cj(x, y - 1, z)).a() == axe.a)
        {
            --y;
        }

        return y;
    }
}
