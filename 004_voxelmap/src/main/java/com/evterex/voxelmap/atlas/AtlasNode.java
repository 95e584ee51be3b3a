package com.evterex.voxelmap.atlas;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

/**
 * Organizational implementation for sprite entry positioning in an atlas towards its optimization.
 * <p>
 * The atlas node represents an area across the atlas that can be packed to differing degrees depending on the location position and dimensions
 * of the textures that are packed into the atlas.
 */
public final class AtlasNode
{
    /**
     * The x coordinate in pixels of the atlas node in the atlas.
     */
    private final int x;

    /**
     * The y coordinate in pixels of the atlas node in the atlas.
     */
    private final int y;

    /**
     * The width in pixels of the atlas node's area in the atlas.
     */
    private final int width;

    /**
     * The height in pixels of the atlas node's area in the atlas.
     */
    private final int height;

    /**
     * A {@link SpriteEntry} whose unscaled width reaches this limit, and whose height reaches heightLimit, is
     * rejected by the AtlasNode and its children.
     */
    private int widthLimit = Integer.MAX_VALUE;

    private int heightLimit;

    /**
     * Optional list of children nodes.
     */
    private List children;

    /**
     * The sprite entry which is stored at this node.
     */
    private SpriteEntry entry;

    public AtlasNode(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Gets the sprite entry of the node.
     */
    public final SpriteEntry getEntry()
    {
        return this.entry;
    }

    /**
     * Gets the x position.
     */
    public final int getX()
    {
        return this.x;
    }

    /**
     * Gets the y position.
     */
    public final int getY()
    {
        return this.y;
    }

    /**
     * Attempt to insert the sprite entry into this node.
     */
    @SuppressWarnings("unchecked")
    public final boolean tryInsert(SpriteEntry spriteEntry)
    {
        // Skip entries at least as wide and as tall as one that already failed here.
        if (spriteEntry.width >= this.widthLimit && spriteEntry.height >= this.heightLimit)
        {
            return false;
        }

        // Already occupied
        if (this.entry != null)
        {
            this.widthLimit = 0;
            return false;
        }

        // Entry size
        int w = spriteEntry.getScaledWidth();
        int h = spriteEntry.getScaledHeight();
        if (w <= this.width && h <= this.height)
        {
            // Exact fit
            if (w == this.width && h == this.height)
            {
                this.entry = spriteEntry;
                return true;
            }

            // Stitch
            if (this.children == null)
            {
                this.children = Lists.newArrayListWithCapacity(1);

                this.children.add(new AtlasNode(this.x, this.y, w, h));
                int dw = this.width - w;
                int dh = this.height - h;
                if (dh > 0 && dw > 0)
                {
                    // choose how to split the remaining space
                    if (Math.max(this.height, dw) > Math.max(this.width, dh))
                    {
                        this.children.add(new AtlasNode(this.x, this.y + h, w, dh));
                        this.children.add(new AtlasNode(this.x + w, this.y, dw, this.height));
                    }
                    else
                    {
                        this.children.add(new AtlasNode(this.x + w, this.y, dw, h));
                        this.children.add(new AtlasNode(this.x, this.y + h, this.width, dh));
                    }
                }
                else if (dw == 0)
                {
                    this.children.add(new AtlasNode(this.x, this.y + h, w, dh));
                }
                else if (dh == 0)
                {
                    this.children.add(new AtlasNode(this.x + w, this.y, dw, h));
                }
            }

            // Insert into children
            Iterator iterator = this.children.iterator();
            while (iterator.hasNext())
            {
                AtlasNode child = (AtlasNode) iterator.next();
                if (child.tryInsert(spriteEntry))
                {
                    return true;
                }
            }

            // Can't fit.
            this.widthLimit = spriteEntry.width;
            this.heightLimit = spriteEntry.height;
            return false;
        }

        // Can't fit
        this.widthLimit = spriteEntry.width;
        this.heightLimit = spriteEntry.height;
        return false;
    }

    /**
     * Collects all filled nodes from self.
     */
    @SuppressWarnings("unchecked")
    public final void collectEntries(List list)
    {
        if (this.entry != null)
        {
            list.add(this);
            return;
        }

        if (this.children != null)
        {
            for (Object o : this.children)
            {
                AtlasNode child = (AtlasNode) o;
                child.collectEntries(list);
            }
        }
    }
}
