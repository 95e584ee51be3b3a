package com.evterex.voxelmap.util;

import unnamed.ahb;
import unnamed.bao;

/**
 * The client world and the player's block position.
 */
public final class WorldUtils {
    public static ahb getWorld() {
        return bao.B().f;
    }

    public static int playerX() {
        return (int) Math.floor(bao.B().h.s);
    }

    public static int playerZ() {
        return (int) Math.floor(bao.B().h.u);
    }
}
