/*
 * Collects sprites by name and, on stitch, passes them in registration order to a TextureStitcher
 * bounded by maxSize in both directions, then keeps the atlas size the stitcher reports. Register
 * every sprite before calling stitch, because width and height read 0 until then. Each Sprite gets
 * its position and texture coordinates through initSprite.
 */
package com.evterex.voxelmap.atlas;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named sprites stitched into one power-of-two texture.
 */
public class TextureAtlas {
    /**
     * Insertion-ordered, so stitching sees sprites in the order they were registered. A repeated
     * name keeps its first slot but replaces the Sprite, and the replaced object is no longer laid
     * out.
     */
    private final Map<String, Sprite> sprites = new LinkedHashMap<String, Sprite>();
    private final int maxSize;
    private int width;
    private int height;

    public TextureAtlas(int maxSize) {
        this.maxSize = maxSize;
    }

    public final Sprite registerSprite(String name, int width, int height) {
        Sprite sprite = new Sprite(name, width, height);
        this.sprites.put(name, sprite);
        return sprite;
    }

    /**
     * Lays out every registered sprite; throws StitchException when they do not fit.
     */
    public final void stitch() {
        TextureStitcher stitcher = new TextureStitcher(this.maxSize, this.maxSize, 0);
        for (Sprite sprite : this.sprites.values()) {
            stitcher.addSprite(sprite);
        }
        stitcher.layout();
        stitcher.getPlacements();
        this.width = stitcher.getOutputWidth();
        this.height = stitcher.getOutputHeight();
    }

    public final Sprite getSprite(String name) {
        return this.sprites.get(name);
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    /**
     * One sprite: its size and, once stitched, its place and texture coordinates.
     */
    public static final class Sprite implements TextureSource {
        private final String name;
        private final int width;
        private final int height;
        /**
         * Public, and written here only by initSprite, so they stay 0 for a sprite that was never
         * placed.
         */
        public int x;
        public int y;
        public float minU;
        public float minV;
        public float maxU;
        public float maxV;

        Sprite(String name, int width, int height) {
            this.name = name;
            this.width = width;
            this.height = height;
        }

        @Override
        public int getWidth() {
            return this.width;
        }

        @Override
        public int getHeight() {
            return this.height;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public void initSprite(int atlasWidth, int atlasHeight, int x, int y) {
            this.x = x;
            this.y = y;
            // Casting before dividing keeps the fraction: a 16-wide sprite at x=16 in a 64-wide
            // atlas gives minU 0.25 and maxU 0.5.
            this.minU = (float) x / atlasWidth;
            this.minV = (float) y / atlasHeight;
            this.maxU = (float) (x + this.width) / atlasWidth;
            this.maxV = (float) (y + this.height) / atlasHeight;
        }
    }
}
