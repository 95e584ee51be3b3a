/*
 * A mutable map point whose fields are read and written directly. The getters and the distance
 * helper only read them. Through the implemented interface it reports a one-name set built from
 * its current name.
 */
package com.evterex.voxelmap.util;

import java.util.Collections;
import java.util.Set;

import unnamed.bra;
import unnamed.sa;

/**
 * A named, coloured map point. Added to the game's resource packs, it also serves the resource
 * domain of its name.
 */
public class Waypoint implements bra {
    public String name;
    public float red = 1.0F;
    public float green = 1.0F;
    public float blue = 1.0F;
    public int x;
    public int y;
    public int z;
    public boolean enabled = true;
    public String world = "";

    public Waypoint(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return this.enabled;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    /**
     * Adds 0.5 to each block coordinate so the distance is measured from the block's centre. For
     * example, x=5 against s=5.0 gives dx=0.5. The result is left squared, so no square root is
     * taken.
     */
    public double getDistanceSqToEntity(sa entity) {
        double dx = this.x + 0.5 - entity.s;
        double dy = this.y + 0.5 - entity.t;
        double dz = this.z + 0.5 - entity.u;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public Set<String> c() {
        // A fresh one-element set of the name at call time, so a renamed waypoint reports its new
        // name on the next call.
        return Collections.singleton(this.name);
    }
}
