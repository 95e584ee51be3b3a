/*
 * Holds one named atlas entry: its pixels as packed ints, its size, its pixel position in the
 * atlas and the texture coordinates derived from that position. A size is set first, by loadImage
 * or the setters. init then places the sprite and computes u0, u1, v0 and v1 from the atlas size,
 * so init has to run again after any size change.
 */
package com.evterex.voxelmap.atlas;

import java.awt.image.BufferedImage;

import unnamed.bvh;
import unnamed.kk;

public final class Sprite implements com.evterex.voxelmap.textures.SpriteTexture {
    private final String name;
    private int[] pixels;
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    private float u0;
    private float u1;
    private float v0;
    private float v1;

    public Sprite(String name) {
        this.name = name;
    }

    /**
     * The key's toString becomes the sprite name.
     */
    public static Sprite create(kk key) {
        return Sprite.create(key.toString());
    }

    public static Sprite create(String name) {
        return new Sprite(name);
    }

    /**
     * Width and height must already be set, since u1 and v1 add them to x and y. With a 256-wide
     * atlas, x = 16 and width = 16, the inset is about 0.01/256, so u0 ends just above 0.0625 and
     * u1 just below 0.125. An atlas size of zero gives infinite or NaN coordinates.
     */
    public void init(int atlasWidth, int atlasHeight, int x, int y) {
        this.x = x;
        this.y = y;
        // pull the UVs slightly inside the sprite edges
        float insetU = (float)(0.009999999776482582 / (double)atlasWidth);
        float insetV = (float)(0.009999999776482582 / (double)atlasHeight);
        this.u0 = (float)x / (float)atlasWidth + insetU;
        this.u1 = (float)(x + this.width) / (float)atlasWidth - insetU;
        this.v0 = (float)y / (float)atlasHeight + insetV;
        this.v1 = (float)(y + this.height) / (float)atlasHeight - insetV;
    }

    /**
     * Copies position, size and texture coordinates only; this sprite keeps its own name and pixel
     * array.
     */
    public void copyFrom(Sprite other) {
        this.x = other.x;
        this.y = other.y;
        this.width = other.width;
        this.height = other.height;
        this.u0 = other.u0;
        this.u1 = other.u1;
        this.v0 = other.v0;
        this.v1 = other.v1;
    }

    private void loadFrom(bvh source) {
        this.x = source.a();
        this.y = source.b();
        this.width = source.c();
        this.height = source.d();
        this.u0 = source.e();
        this.u1 = source.f();
        this.v0 = source.g();
        this.v1 = source.h();
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public float getU0() {
        return this.u0;
    }

    public float getU1() {
        return this.u1;
    }

    private float getFinalU(double d) {
        float f = this.u1 - this.u0;
        return this.u0 + f * (float)d / 16.0f;
    }

    public float getV0() {
        return this.v0;
    }

    public float getV1() {
        return this.v1;
    }

    private float getFinalV(double d) {
        float f = this.v1 - this.v0;
        return this.v0 + f * ((float)d / 16.0f);
    }

    public String getName() {
        return this.name;
    }

    public int[] getPixels() {
        return this.pixels;
    }

    public void setWidth(int size) {
        this.width = size;
    }

    public void setHeight(int size) {
        this.height = size;
    }

    /**
     * Reads every pixel row by row, in the default ARGB form, into a width*height array, so a
     * 16x16 image gives 256 ints. A non-square image throws after width and height have already
     * been updated, and pixels is left as an empty array.
     */
    public void loadImage(BufferedImage image) {
        this.pixels = new int[0];
        int width = image.getWidth();
        int height = image.getHeight();
        this.width = width;
        this.height = height;
        int[] rgb = new int[0];
        if (image != null) {
            rgb = new int[image.getWidth() * image.getHeight()];
            image.getRGB(0, 0, image.getWidth(), image.getHeight(), rgb, 0, image.getWidth());
        }
        if (height != width) {
            throw new RuntimeException("broken aspect ratio");
        }
        this.pixels = rgb;
    }

    public void setPixels(int[] pixels) {
        this.pixels = pixels;
    }

    private void clearPixels() {
        this.pixels = new int[0];
    }

    @Override
    public String toString() {
        return "TextureAtlasSprite{name='" + this.name + '\'' + ", x=" + this.x + ", y=" + this.y + ", height=" + this.height + ", width=" + this.width + ", u0=" + this.u0 + ", u1=" + this.u1 + ", v0=" + this.v0 + ", v1=" + this.v1 + '}';
    }
}
