/*
 * Keeps one byte per channel per pixel, filled by setRGB. On refresh it repacks the bytes into
 * ARGB ints and uploads them to an OpenGL texture created on first use. The height is not stored
 * but derived from the array length and width. dispose deletes the texture, and a later refresh
 * creates a new one.
 */
package com.evterex.voxelmap.cache;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

/**
 * A tile image: ARGB pixels kept as A,B,G,R bytes, uploaded as a texture on refresh.
 */
public class LayeredImage {
    private final int width;
    private final byte[] pixels;
    /**
     * 0 means no texture has been created yet.
     */
    private int textureId = 0;

    public LayeredImage(int width, int height, int mipLevels) {
        this.width = width;
        this.pixels = new byte[width * height * 4];
    }

    public void setRGB(int x, int z, int argb) {
        int index = (z * this.width + x) * 4;
        // Example: 0xFF102030 is stored as FF, 30, 20, 10.
        this.pixels[index] = (byte) (argb >>> 24);
        this.pixels[index + 1] = (byte) argb;
        this.pixels[index + 2] = (byte) (argb >> 8);
        this.pixels[index + 3] = (byte) (argb >> 16);
    }

    public byte[] getPixels() {
        return this.pixels;
    }

    /**
     * Uploads the pixels; the texture id is handed out on the first upload.
     */
    public synchronized void refresh() {
        // Like every GL11 call, this must run on the thread that holds the current OpenGL context.
        if (this.textureId == 0) {
            this.textureId = GL11.glGenTextures();
        }
        IntBuffer argb = ByteBuffer.allocateDirect(this.pixels.length).order(ByteOrder.nativeOrder()).asIntBuffer();
        for (int i = 0; i < this.pixels.length; i += 4) {
            // Reassembles the ARGB int from the A,B,G,R byte order, so the example in setRGB comes
            // back as 0xFF102030.
            argb.put((this.pixels[i] & 255) << 24 | (this.pixels[i + 3] & 255) << 16 | (this.pixels[i + 2] & 255) << 8 | this.pixels[i + 1] & 255);
        }
        argb.flip();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, 9728);
        // GL_BGRA with GL_UNSIGNED_INT_8_8_8_8_REV: ARGB ints as they are
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, this.width, this.pixels.length / 4 / this.width, 0, 0x80E1, 0x8367, argb);
    }

    public int getTextureId() {
        return this.textureId;
    }

    public synchronized void dispose() {
        GL11.glDeleteTextures(this.textureId);
        this.textureId = 0;
    }
}
