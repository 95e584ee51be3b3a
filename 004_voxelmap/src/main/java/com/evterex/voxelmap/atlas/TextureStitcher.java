package com.evterex.voxelmap.atlas;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import unnamed.PowerOfTwoUtil;

/**
 * Packs sprites into a texture atlas whose output size is a power of two.
 */
@SuppressWarnings("rawtypes")
public class TextureStitcher
{
    /**
     * Set of pending sprites to add to the stitcher.
     */
    private Set entries;

    /**
     * Current stitcher slot roots.
     */
    private List slots;

    /**
     * Current stitcher width.
     */
    private int usedWidth;

    /**
     * Current stitcher height.
     */
    private int usedHeight;

    /**
     * Current stitcher output width.
     */
    private int outputWidth;

    /**
     * Current stitcher output height.
     */
    private int outputHeight;

    /**
     * Maximum output width.
     */
    private int maxWidth;

    /**
     * Maximum output height.
     */
    private int maxHeight;

    /**
     * If positive, added sprites are scaled down to fit this size.
     */
    private int maxSpriteSize;

    private static final String CLASS_ID = "CL_00001054";

    public TextureStitcher(int maxWidth, int maxHeight, int initialSize)
    {
        this.entries = Sets.newHashSetWithExpectedSize(256);
        this.slots = Lists.newArrayListWithCapacity(256);
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxSpriteSize = 0;
    }

    /**
     * Gets the current stitcher output width.
     */
    public final int getOutputWidth()
    {
        return this.outputWidth;
    }

    /**
     * Gets the current stitcher output height.
     */
    public final int getOutputHeight()
    {
        return this.outputHeight;
    }

    /**
     * Gets the current stitcher width.
     */
    public final int getUsedWidth()
    {
        return this.usedWidth;
    }

    /**
     * Gets the current stitcher height.
     */
    public final int getUsedHeight()
    {
        return this.usedHeight;
    }

    /**
     * Add a sprite to the stitcher.
     */
    public final void addSprite(TextureSource sprite)
    {
        SpriteEntry entry = new SpriteEntry(sprite);
        if (this.maxSpriteSize > 0)
        {
            entry.scaleToFit(this.maxSpriteSize);
        }
        this.entries.add(entry);
    }

    /**
     * Perform layout. This does not produce data, call {@link #getPlacements()} for that.
     */
    @SuppressWarnings("unchecked")
    public final void layout()
    {
        SpriteEntry[] entries;
        Arrays.sort(entries = (SpriteEntry[]) this.entries.toArray(new SpriteEntry[this.entries.size()]));
        int count = entries.length;
        if (count > 0)
        {
            SpriteEntry firstEntry = entries[0];
            final int w = firstEntry.width, h = firstEntry.height;
            boolean allSame = true;
            for (int i = 1; (i < count) && allSame; i++)
            {
                SpriteEntry entry = entries[i];
                allSame = allSame && (entry.width == w) && (entry.height == h);
            }

            if (allSame)
            {
                int depth = Integer.numberOfTrailingZeros(PowerOfTwoUtil.nextPowerOfTwo(count));
                int dx = w * (int) Math.pow(2, Math.ceil((double) depth / 2.0));
                int dy = h * (int) Math.pow(2, Math.floor((double) depth / 2.0));
                // a layout beyond the maximum size is left to the placement below, which checks it
                if (dx <= this.maxWidth && dy <= this.maxHeight)
                {
                    this.outputWidth = this.usedWidth = dx;
                    this.outputHeight = this.usedHeight = dy;
                    AtlasNode root = new AtlasNode(0, 0, this.usedWidth, this.usedHeight);
                    this.slots.add(root);
                }
            }
        }

        for (SpriteEntry entry : entries)
        {
            if (!this.tryPlace(entry))
            {
                String s = String.format("Unable to fit: %s - size: %dx%d - Maybe try a lowerresolution resourcepack?",
                        entry.getSprite().getName(),
                        entry.getSprite().getWidth(),
                        entry.getSprite().getHeight());
                throw new StitchException(entry, s);
            }
        }

        this.outputWidth = PowerOfTwoUtil.nextPowerOfTwo(this.usedWidth);
        this.outputHeight = PowerOfTwoUtil.nextPowerOfTwo(this.usedHeight);

        this.entries.clear();
    }

    /**
     * Sets each placed sprite to its position in the output and returns the sprites.
     */
    @SuppressWarnings("unchecked")
    public final List getPlacements()
    {
        final ArrayList<AtlasNode> slotEntries = Lists.newArrayList();
        this.slots.forEach(slot -> ((AtlasNode) slot).collectEntries(slotEntries));

        final List<TextureSource> out = Lists.newArrayList();
        slotEntries.forEach(n ->
        {
            SpriteEntry entry = n.getEntry();
            TextureSource spr = entry.getSprite();
            spr.initSprite(this.outputWidth, this.outputHeight, n.getX(), n.getY());
            out.add(spr);
        });

        return out;
    }

    /**
     * Attempt to place an entry.
     */
    @SuppressWarnings("unchecked")
    private boolean tryPlace(SpriteEntry entry)
    {
        // first, try fitting to existing slots
        for (int i = 0; i < this.slots.size(); ++i)
        {
            if (((AtlasNode) this.slots.get(i)).tryInsert(entry))
            {
                return true;
            }
        }

        // If that fails then try finding a method to increase the size
        return this.expandToFit(entry);
    }

    /**
     * Grows the stitcher by a new slot for the entry, if the maximum size allows it.
     */
    @SuppressWarnings("unchecked")
    private boolean expandToFit(SpriteEntry entry)
    {
        final int entryWidth = entry.getScaledWidth();
        int expectW = this.usedWidth,
                expectH = this.usedHeight;

        if (expectW == 0)
        {
            expectW = expectH;
        }

        // Calculate new sizes
        final int fitUsedWidth = PowerOfTwoUtil.nextPowerOfTwo(this.usedWidth),
                fitUsedHeight = PowerOfTwoUtil.nextPowerOfTwo(this.usedHeight),
                fitNewWidth = PowerOfTwoUtil.nextPowerOfTwo(this.usedWidth + entryWidth),
                fitNewHeight = PowerOfTwoUtil.nextPowerOfTwo(this.usedHeight + entry.getScaledHeight());
        final boolean fitSpaceX = fitNewWidth <= this.maxWidth,
                fitSpaceY = fitNewHeight <= this.maxHeight;
        if (!(fitSpaceX || fitSpaceY))
        {
            return false;
        }

        boolean goLeft;
        final boolean fitWidthChange = fitUsedWidth != fitNewWidth,
                fitHeightChange = fitUsedHeight != fitNewHeight;
        if (fitWidthChange ^ fitHeightChange)
        {
            goLeft = !fitWidthChange; // grow to keep square
        }
        else
        {
            // just grow along the shortest axis, given we have free space
            goLeft = fitSpaceX && (fitUsedWidth <= fitUsedHeight);
        }

        // check the grown size against the maximum, and the height of a first column
        if (PowerOfTwoUtil.nextPowerOfTwo(goLeft ? this.usedWidth + entryWidth : this.usedHeight + entry.getScaledHeight()) > (
                goLeft ? this.maxWidth : this.maxHeight) || this.usedHeight == 0 && !fitSpaceY)
        {
            return false;
        }

        AtlasNode node;
        if (goLeft)
        {
            if (this.usedHeight == 0)
            {
                this.usedHeight = entry.getScaledHeight();
            }
            node = new AtlasNode(this.usedWidth, 0, entry.getScaledWidth(), this.usedHeight);
            this.usedWidth += entry.getScaledWidth();
        }
        else
        {
            node = new AtlasNode(0, this.usedHeight, this.usedWidth, entry.getScaledHeight());
            this.usedHeight += entry.getScaledHeight();
        }

        this.slots.add(node);

        return node.tryInsert(entry);
    }

    public TextureStitcher()
    {
    }

    /**
     * Escapes colons and commas in a name component.
     */
    public static String escapeNameComponent(String s)
    {
        return s.replace(":", "~colon~").replace(",", "~comma~");
    }

    /**
     * Reverses the changes made by escapeNameComponent.
     */
    public static String unescapeNameComponent(String s)
    {
        return s.replace("~colon~", ":").replace("~comma~", ",");
    }

    /**
     * Produces a safe file name out of a string.
     */
    public static String escapeFileName(String file)
    {
        file = file.replace("<", "~less~");
        file = file.replace(">", "~greater~");
        file = file.replace(":", "~colon~");
        file = file.replace("\"", "~quote~");
        file = file.replace("/", "~slash~");
        file = file.replace("\\", "~backslash~");
        file = file.replace("|", "~pipe~");
        file = file.replace("?", "~question~");
        file = file.replace("*", "~star~");
        return file;
    }
}
