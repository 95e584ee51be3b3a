package com.evterex.voxelmap.util;

import unnamed.ahb;
import unnamed.ahn;
import unnamed.apx;

/**
 * Live light of a block: block light in the low four bits, sky light in the high four.
 */
public final class LightCalc {
    public static int getLight(int x, int y, int z, ahb world) {
        apx chunk = world.d(x, z);
        return chunk.a(ahn.b, x & 15, y, z & 15) + (chunk.a(ahn.a, x & 15, y, z & 15) << 4);
    }
}
