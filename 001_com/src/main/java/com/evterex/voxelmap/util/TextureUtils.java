/*
 * Uploads BufferedImages as GL textures and binds textures by id or by resource location.
 * uploadImage copies the ARGB pixels into a direct native-order buffer, makes and binds a new
 * texture, sets its filters and uploads level 0. The new texture is left bound.
 */
package com.evterex.voxelmap.util;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

import unnamed.bcf;
import unnamed.kk;

/**
 * Texture upload and binding for the map's own images.
 */
public final class TextureUtils
{
    /** GL_BGRA with GL_UNSIGNED_INT_8_8_8_8_REV: ARGB ints as they are. */
    static final int BGRA = 0x80E1;
    static final int ARGB_INTS = 0x8367;

    public static boolean mipmapsEnabled = false;

    public static void bindTexture(int id)
    {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }

    public static void bindResource(kk location)
    {
        bcf.z().N().a(location);
    }

    public static void deleteTexture(int id)
    {
        GL11.glDeleteTextures(id);
    }

    /** @return the id of a new texture holding the image */
    public static int uploadImage(BufferedImage image)
    {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        // LWJGL needs a direct buffer; native byte order keeps each int as the driver reads it.
        IntBuffer buffer = ByteBuffer.allocateDirect(pixels.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        // flip sets position 0 and the limit to the pixel count, so GL reads from the first pixel.
        buffer.put(pixels).flip();
        int id = GL11.glGenTextures();
        // Must come before glTexParameteri and glTexImage2D, which act on the bound texture.
        bindTexture(id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, 9728);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, 9728);
        // Level 0 with no border, stored as RGBA.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, BGRA, ARGB_INTS, buffer);
        return id;
    }
}
