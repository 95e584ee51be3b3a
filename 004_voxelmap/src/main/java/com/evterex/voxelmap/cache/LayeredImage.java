package com.evterex.voxelmap.cache;

/**
 * A tile image: ARGB pixels kept as A,B,G,R bytes, uploaded as a texture on refresh.
 */
public class LayeredImage {
    private static int nextTextureId = 1;
    private final int width;
    private final byte[] pixels;
    private int textureId = 0;

    public LayeredImage(int width, int height, int mipLevels) {
        this.width = width;
        this.pixels = new byte[width * height * 4];
    }

    public void setRGB(int x, int z, int argb) {
        int index = (z * this.width + x) * 4;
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
        if (this.textureId == 0) {
            this.textureId = nextTextureId++;
        }
    }

    public int getTextureId() {
        return this.textureId;
    }

    public synchronized void dispose() {
        this.textureId = 0;
    }
}
