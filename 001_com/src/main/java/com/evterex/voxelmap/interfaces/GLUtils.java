package com.evterex.voxelmap.interfaces;

import org.lwjgl.opengl.GL11;

/**
 * Switches GL capabilities on and off and sets texture parameters.
 */
public class GLUtils
{
    public static void enable(int cap)
    {
        GL11.glEnable(cap);
    }

    public static void disable(int cap)
    {
        GL11.glDisable(cap);
    }

    public static void texParameter(int target, int pname, int param)
    {
        GL11.glTexParameteri(target, pname, param);
    }
}
