/*
 * Wraps a sprite with its pixel size and an optional shrink factor, so that the stitcher can order
 * and place sprites by their scaled size. TextureStitcher builds one entry per added sprite and
 * calls scaleToFit when a clamp size is set. It then sorts the entries with compareTo: taller
 * sprites come first, then wider ones, and names break ties.
 */
package com.evterex.voxelmap.atlas;

import java.text.Collator;

public final class SpriteEntry implements Comparable
{
    private final TextureAtlasSprite sprite;
    /**
     * Unscaled sprite size, read once at construction. stitch() compares these values, not the
     * scaled ones, when it checks whether all entries share one size.
     */
    final int width;
    final int height;
    /**
     * Starts at 1.0, and for a positive size scaleToFit only lowers it.
     */
    private float scale;
    private TextureStitcher stitcher;
    
    public SpriteEntry(final TextureStitcher owner, final TextureAtlasSprite sprite) {
        scale = 1.0f;
        this.sprite = sprite;
        width = sprite.getWidth();
        height = sprite.getHeight();
    }
    
    public final TextureAtlasSprite getSprite() {
        return sprite;
    }
    
    public final int getScaledWidth() {
        // The int cast truncates, so a width of 33 at scale 0.5 gives 16, not 16.5.
        return (int) (width * scale);
    }
    
    public final int getScaledHeight() {
        return (int) (height * scale);
    }
    
    /**
     * Shrinks uniformly, and only when both sides exceed size, taking the factor from the shorter
     * side. A 64x32 sprite with size 16 gets scale 0.5 and becomes 32x16, while 64x8 is left as it
     * is because its height is already within 16.
     */
    public final void scaleToFit(final int size) {
        if (width > size && height > size) {
            scale = size / (float) Math.min(width, height);
        }
    }
    
    /**
     * Orders by scaled height, largest first, then by scaled width, largest first, then by name
     * with the default-locale Collator, with null names first. Example: heights 32 and 16 give -1
     * for the 32-high entry, so Arrays.sort puts it first. A non-SpriteEntry argument fails the
     * cast with ClassCastException.
     */
    @Override
    public final int compareTo(final Object o) {
        final SpriteEntry other = (SpriteEntry)o;
        int result;
        if (getScaledHeight() == other.getScaledHeight()) {
            if (getScaledWidth() == other.getScaledWidth()) {
                if (sprite.getName() == null) {
                    return (other.sprite.getName() == null) ? 0 : -1;
                }
                if (other.sprite.getName() == null) {
                    return 1;
                }
                final Collator collator = Collator.getInstance();
                return result = collator.compare(sprite.getName(), other.sprite.getName());
            }
            else {
                result = ((getScaledWidth() < other.getScaledWidth()) ? 1 : -1);
            }
        }
        else {
            result = ((getScaledHeight() < other.getScaledHeight()) ? 1 : -1);
        }
        return result;
    }
    
    /**
     * Gives the same ordering as compareTo by the same steps, without the cast.
     */
    private int compareEntries(final SpriteEntry entry) {
        if (getScaledHeight() == entry.getScaledHeight()) {
            if (getScaledWidth() == entry.getScaledWidth()) {
                if (sprite.getName() == null) {
                    if (entry.sprite.getName() == null) {
                        return 0;
                    }
                    return -1;
                }
                else if (entry.sprite.getName() == null) {
                    return 1;
                }
                else {
                    final Collator collator = Collator.getInstance();
                    return collator.compare(sprite.getName(), entry.sprite.getName());
                }
            }
            else {
                return (getScaledWidth() < entry.getScaledWidth()) ? 1 : -1;
            }
        }
        else {
            return (getScaledHeight() < entry.getScaledHeight()) ? 1 : -1;
        }
    }
}
