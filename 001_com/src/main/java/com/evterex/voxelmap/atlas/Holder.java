/*
 * Wraps a Sprite with its size, taken once at construction, and an optional shrink factor. It
 * orders wrappers so that an ascending sort puts the tallest sprites first, then the widest, then
 * by name. Stitcher reads the unscaled width and height fields directly and sorts by the scaled
 * sizes.
 */
package com.evterex.voxelmap.atlas;

public final class Holder
implements Comparable {
    private final Sprite sprite;
    /**
     * Stitcher reads this directly. It is copied from the sprite once, so this holder does not see
     * later size changes on the sprite.
     */
    final int width;
    final int height;
    private float scale = 1.0f;

    public Holder(Sprite sprite) {
        this.sprite = sprite;
        this.width = sprite.getWidth();
        this.height = sprite.getHeight();
    }

    public Sprite getSprite() {
        return this.sprite;
    }

    public int getScaledWidth() {
        return (int)(this.width * this.scale);
    }

    public int getScaledHeight() {
        return (int)(this.height * this.scale);
    }

    /**
     * Shrinks only when both sides exceed size, so the shorter side becomes size. For example,
     * 64x32 with size 16 gives scale 16/32 = 0.5 and a scaled size of 32x16, while 64x8 keeps
     * scale 1.0. Scaled sizes are truncated by the int cast.
     */
    public void scaleTo(int size) {
        if (this.width > size && this.height > size) {
            this.scale = (float)size / (float)Math.min(this.width, this.height);
        }
    }

    /**
     * Returns -1 when this holder is taller, or equally tall and wider, so Arrays.sort lists the
     * largest first. On an exact size tie, a null name sorts ahead of any named sprite, and the
     * LocaleUtil collator orders two names.
     */
    private int compareWith(Holder other) {
        if (this.getScaledHeight() == other.getScaledHeight()) {
            if (this.getScaledWidth() == other.getScaledWidth()) {
                if (this.sprite.getName() == null) {
                    if (other.sprite.getName() == null) {
                        return 0;
                    }
                    return -1;
                }
                if (other.sprite.getName() == null) {
                    return 1;
                }
                return com.evterex.voxelmap.util.LocaleUtil.getCollator().compare(this.sprite.getName(), other.sprite.getName());
            }
            return this.getScaledWidth() < other.getScaledWidth() ? 1 : -1;
        }
        return this.getScaledHeight() < other.getScaledHeight() ? 1 : -1;
    }

    @Override
    public int compareTo(Object object) {
        return this.compareWith((Holder)object);
    }
}
