package com.evterex.voxelmap.interfaces;

import org.lwjgl.opengl.GL11;

/**
 * Switches a GL capability on or off; the widgets call it around their drawing.
 */
public final class GLUtils {

    private GLUtils() {
    }

    public static void glEnable(int cap) {
        GL11.glEnable(cap);
    }

    public static void glDisable(int cap) {
        GL11.glDisable(cap);
    }

}
