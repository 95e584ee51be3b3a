/*
 * Holds one sprite's name, its ARGB pixels, its rectangle in the atlas and the texture coordinates
 * for that rectangle. The size comes from loadFromImage or the setters. setPosition must run after
 * the size is set, because it derives the right and bottom coordinates from the stored width and
 * height. TextureStitcher calls setPosition from getSprites once the atlas size is known.
 */
package com.evterex.voxelmap.atlas;

import java.awt.image.BufferedImage;

import unnamed.cue;
import unnamed.oa;

public final class TextureAtlasSprite
{
    private final String name;
    /**
     * Null until loadFromImage or setPixels runs. After loading it holds width * height values in
     * row-major order.
     */
    private int[] pixels;
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    /**
     * Texture coordinates, set by setPosition, copyFrom or copyFromCue.
     */
    private float u0;
    private float u1;
    private float v0;
    private float v1;
    
    public TextureAtlasSprite(final String name) {
        this.name = name;
    }
    
    public static TextureAtlasSprite fromLocation(final oa location) {
        return create(location.toString());
    }
    
    public static TextureAtlasSprite create(final String name) {
        return new TextureAtlasSprite(name);
    }
    
    public final void setPosition(final int textureWidth, final int textureHeight, final int x, final int y) {
        this.x = x;
        this.y = y;

        // An inset of one hundredth of a texel in coordinate units, pulling each edge inward.
        // Example: atlas width 256, x 16 and width 16 give u0 = 0.0625 + 0.000039 and u1 = 0.125 -
        // 0.000039.
        final float d = (float) (0.01f / (double) textureWidth);
        final float d2 = (float) (0.01f / (double) textureHeight);

        u0 = (float) x / textureWidth + d;
        u1 = (float) (x + width) / textureWidth - d;
        v0 = (float) y / textureHeight + d2;
        v1 = (float) (y + height) / textureHeight - d2;
    }

    /**
     * Copies placement and coordinates only; name and pixels keep their current values.
     */
    public final void copyFrom(final TextureAtlasSprite other) {
        x = other.x;
        y = other.y;
        width = other.width;
        height = other.height;
        u0 = other.u0;
        u1 = other.u1;
        v0 = other.v0;
        v1 = other.v1;
    }

    /**
     * Fills the same eight fields as copyFrom, each from one accessor of source.
     */
    private void copyFromCue(final cue source) {
        x = source.a();
        y = source.b();
        width = source.c();
        height = source.d();
        u0 = source.e();
        u1 = source.f();
        v0 = source.g();
        v1 = source.h();
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final float getU0() {
        return u0;
    }

    public final float getU1() {
        return u1;
    }

    /**
     * Maps n on a 0 to 16 scale onto the u span: n = 8 gives the midpoint of u0 and u1, and n = 16
     * gives u1.
     */
    private float interpolateU(final double n) {
        final float n2 = u1 - u0;
        return u0 + n2 * (float) n / 16.0f;
    }

    public final float getV0() {
        return v0;
    }

    public final float getV1() {
        return v1;
    }

    /**
     * The same mapping on the v axis.
     */
    private float interpolateV(final double n) {
        final float n2 = v1 - v0;
        return v0 + n2 * ((float) n / 16.0f);
    }
    
    public final String getName() {
        return name;
    }
    
    public final int[] getPixels() {
        return pixels;
    }

    public final void setWidth(final int width) {
        this.width = width;
    }

    public final void setHeight(final int height) {
        this.height = height;
    }

    /**
     * Pixels are reset to an empty array before anything else. If the image is not square, the
     * RuntimeException therefore leaves pixels empty while width and height already hold the image
     * size; for example, a 16x32 image stores width 16 and height 32, then throws.
     */
    public final void loadFromImage(final BufferedImage bufferedImage) {
        
        pixels = new int[0];
        final int width = bufferedImage.getWidth();
        final int height = bufferedImage.getHeight();
        this.width = width;
        this.height = height;
        int[] rgb = new int[0];
        if (bufferedImage != null) {
            rgb = new int[bufferedImage.getWidth() * bufferedImage.getHeight()];
            // The scan size equals the image width, so pixel (px, py) lands at index py * width +
            // px.
            bufferedImage.getRGB(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight(), rgb, 0, bufferedImage.getWidth());
        }
        if (height != width) {
            throw new RuntimeException("broken aspect ratio");
        }

        pixels = rgb;
    }
    
    /**
     * Stores the given array itself, so later writes to it show through getPixels.
     */
    public final void setPixels(final int[] pixels) {
        this.pixels = pixels;
    }
    
    private void clearPixels() {
        pixels = new int[0];
    }
    
    @Override
    public final String toString() {
        return "TextureAtlasSprite{name='" + name + '\'' + ", x=" + x + ", y=" + y + ", height=" + height + ", width=" + width + ", u0=" + u0 + ", u1=" + u1 + ", v0=" + v0 + ", v1=" + v1 + '}';
    }
}
