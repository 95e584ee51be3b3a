package com.evterex.voxelmap.interfaces;

import org.lwjgl.opengl.GL11;

/**
 * {@link GLUtils} with texture parameters, for the world map.
 */
public class GlStateHelper extends GLUtils
{
    public static void texParameter(int target, int pname, int param)
    {
        GL11.glTexParameteri(target, pname, param);
    }
}
