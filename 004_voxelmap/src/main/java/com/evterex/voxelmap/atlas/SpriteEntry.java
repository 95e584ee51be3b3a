package com.evterex.voxelmap.atlas;

import com.evterex.voxelmap.interfaces.BiomeRegion;

import java.text.Collator;

/**
 * Wraps a sprite with its size and scale for sorting and placement.
 */
public final class SpriteEntry implements Comparable
{
    /**
     * The actual sprite.
     */
    private final TextureSource sprite;

    /**
     * Pre-scaling width.
     */
    final int width;

    /**
     * Pre-scaling height.
     */
    final int height;

    /**
     * The scale. For most, this is 1.
     */
    private float scale = 1F;

    public SpriteEntry(TextureSource sprite)
    {
        this.sprite = sprite;
        this.width = sprite.getWidth();
        this.height = sprite.getHeight();
    }

    /**
     * Gets the sprite instance.
     */
    public final TextureSource getSprite()
    {
        return sprite;
    }

    /**
     * Scaled width.
     */
    public final int getScaledWidth()
    {
        return (int) (this.width * this.scale);
    }

    /**
     * Scaled height.
     */
    public final int getScaledHeight()
    {
        return (int) (this.height * this.scale);
    }

    /**
     * Scales down so the smaller side matches the given size, if both sides are larger.
     */
    public final void scaleToFit(int size)
    {
        if (this.width > size && this.height > size)
        {
            this.scale = (float)size / Math.min(this.width, this.height);
        }
    }

    /**
     * Compares by scaled height, then scaled width, then name.
     */
    private int compareBySize(SpriteEntry other)
    {
        if (this.getScaledHeight() == other.getScaledHeight())
        {
            if (this.getScaledWidth() == other.getScaledWidth())
            {
                if (this.sprite.getName() == null)
                {
                    return (other.sprite.getName() == null) ? 0 : -1;
                }

                return (other.sprite.getName() == null) ? 1 : BiomeRegion.getCollator().compare(this.sprite.getName(), other.sprite.getName());
            }

            return (this.getScaledWidth() < other.getScaledWidth()) ? 1 : -1;
        }

        return (this.getScaledHeight() < other.getScaledHeight()) ? 1 : -1;
    }

    @Override
    public final int compareTo(Object o)
    {
        SpriteEntry entry = (SpriteEntry) o;
        if (this.getScaledHeight() == entry.getScaledHeight())
        {
            if (this.getScaledWidth() == entry.getScaledWidth())
            {
                if (this.sprite.getName() == null)
                {
                    return (entry.sprite.getName() == null) ? 0 : -1;
                }

                return (entry.sprite.getName() == null) ? 1 : BiomeRegion.getCollator().compare(this.sprite.getName(), entry.sprite.getName());
            }

            return (this.getScaledWidth() < entry.getScaledWidth()) ? 1 : -1;
        }

        return (this.getScaledHeight() < entry.getScaledHeight()) ? 1 : -1;
    }
}
