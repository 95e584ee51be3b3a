/*
 * Node of a rectangle-packing tree. Each node covers an area at (x0, y0) and either holds one
 * sprite entry that fills it exactly or is split into child nodes. insert places an entry by
 * splitting the node the first time a smaller entry arrives, then trying the children in order.
 * collectLeaves gathers the occupied nodes afterwards. A failed insert leaves size thresholds
 * behind, so later entries at least as large fail at once. The static string helpers at the end
 * escape names and take no part in packing.
 */
package com.evterex.voxelmap.atlas;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class Slot
{
    private TextureStitcher stitcher;
    private List<Slot> children;
    private SpriteEntry entry;
    private int x0;
    private int y0;
    private int width;
    private int height;
    /**
     * Early-reject width; it starts at Integer.MAX_VALUE and becomes 0 once the node is occupied.
     */
    private int limit;
    /**
     * Early-reject height; it starts at 0, so a fresh node rejects nothing early.
     */
    private int heightLimit;

    public Slot(TextureStitcher stitcher, int x, int y, int width, int height)
    {
        this.stitcher = stitcher;
        this.limit = Integer.MAX_VALUE;
        this.x0 = x;
        this.y0 = y;
        this.width = width;
        this.height = height;
    }

    public Slot() {}

    public final SpriteEntry getEntry()
    {
        return this.entry;
    }

    public final int getX()
    {
        return this.x0;
    }

    public final int getY()
    {
        return this.y0;
    }

    /**
     * Tries to place the element in this node or one of its children; on failure the
     * slot remembers the element's size so later elements at least as wide and as tall are rejected early.
     */
    public final boolean insert(SpriteEntry entry)
    {
        // Rejects an entry at least as wide as limit and as tall as heightLimit, the thresholds a
        // failed attempt recorded; once the node is occupied, limit 0 makes this reject every
        // entry no shorter than heightLimit.
        if (entry.width >= this.limit && entry.height >= this.heightLimit)
        {
            return false;
        }
        else if (this.entry != null)
        {
            // Zeroing limit lets the check above turn away later entries before they reach this
            // branch.
            this.limit = 0;
            return false;
        }
        else
        {
            // Fit is tested with the scaled size.
            int u = entry.getScaledWidth();
            int v = entry.getScaledHeight();

            if (u <= this.width && v <= this.height)
            {
                // Exact fit only: an entry is stored just when it matches the node's size.
                if (u == this.width && v == this.height)
                {
                    this.entry = entry;
                    return true;
                }
                else
                {
                    int width;
                    int length;

                    // Splits only once; later inserts reuse these children.
                    if (this.children == null)
                    {
                        this.children = Lists.newArrayListWithCapacity(1);
                        // The first child is exactly the entry's size at the node's corner, so the
                        // loop below fills it on this first insert.
                        this.children.add(new Slot(this.stitcher, this.x0, this.y0, u, v));
                        width = this.width - u;
                        length = this.height - v;

                        if (length > 0 && width > 0)
                        {
                            // Chooses how to cut the leftover L-shape. When the node height or the
                            // right remainder is the larger extent, the right strip takes the full
                            // height and the strip below gets only width u; otherwise the strip
                            // below takes the full width. E.g. for a 32x64 node and a 16x16 entry,
                            // max(64, 16) = 64 > max(32, 48) = 48, giving 16x48 below and 16x64 to
                            // the right.
                            if (Math.max(this.height, width) > Math.max(this.width, length))
                            {
                                this.children.add(new Slot(this.stitcher, this.x0, this.y0 + v, u, length));
                                this.children.add(new Slot(this.stitcher, this.x0 + u, this.y0, width, this.height));
                            }
                            else
                            {
                                this.children.add(new Slot(this.stitcher, this.x0 + u, this.y0, width, v));
                                this.children.add(new Slot(this.stitcher, this.x0, this.y0 + v, this.width, length));
                            }
                        }
                        else if (width == 0)
                        {
                            // The entry spans the full width, so only the strip below remains.
                            this.children.add(new Slot(this.stitcher, this.x0, this.y0 + v, u, length));
                        }
                        else if (length == 0)
                        {
                            // The entry spans the full height, so only the strip to the right
                            // remains; both remainders being zero was the exact-fit case above.
                            this.children.add(new Slot(this.stitcher, this.x0 + u, this.y0, width, v));
                        }
                    }

                    Iterator iterator = this.children.iterator();
                    Slot slot;

                    // Tries children in order, depth first, and stops at the first one that takes
                    // the entry.
                    do
                    {
                        if (!iterator.hasNext())
                        {
                            // Every child refused, so the entry's unscaled width and height become
                            // the early-reject thresholds.
                            this.limit = entry.width;
                            this.heightLimit = entry.height;
                            return false;
                        }

                        slot = (Slot)iterator.next();
                    }
                    while (!slot.insert(entry));

                    return true;
                }
            }
            else
            {
                // Too big for this node, so the same thresholds are recorded.
                this.limit = entry.width;
                this.heightLimit = entry.height;
                return false;
            }
        }
    }

    public final void collectLeaves(List<Slot> list)
    {
        // An occupied node is added and its children, if any, are not visited.
        if (this.entry != null)
        {
            list.add(this);
        }
        else
        {
            if (this.children != null)
            {
                Iterator iterator = this.children.iterator();

                while (iterator.hasNext())
                {
                    Slot slot = (Slot)iterator.next();
                    slot.collectLeaves(list);
                }
            }
        }
    }

    /**
     * Removes each section sign together with the character after it, e.g. "§cred" becomes "red".
     */
    public static String stripFormatting(String s)
    {
        return s.replaceAll("(§.)", "");
    }

    /**
     * "a,b:c" becomes "a~comma~b~colon~c"; unescapeFilename reverses it.
     */
    public static String escapeCommaColon(String s)
    {
        return s.replace(",", "~comma~").replace(":", "~colon~");
    }

    /**
     * Swaps the comma and the square brackets for look-alike characters (small comma, white square
     * brackets) instead of tokens.
     */
    public static String encodeCommaBrackets(String s)
    {
        return s.replace(",", "﹐").replace("[", "⟦").replace("]", "⟧");
    }

    /**
     * Each of the nine characters becomes a ~name~ token, so the result contains none of them.
     */
    public static String escapeFilename(String s)
    {
        return s.replace("<", "~less~").replace(">", "~greater~").replace(":", "~colon~").replace("\"", "~quote~").replace("/", "~slash~").replace("\\", "~backslash~").replace("|", "~pipe~").replace("?", "~question~").replace("*", "~star~");
    }

    public static String unescapeFilename(String s)
    {
        // Undoes all three encodings: the file-name tokens, the comma and colon tokens, and the
        // look-alike characters.
        return s.replace("~less~", "<").replace("~greater~", ">").replace("~colon~", ":").replace("~quote~", "\"").replace("~slash~", "/").replace("~backslash~", "\\").replace("~pipe~", "|").replace("~question~", "?").replace("~star~", "*").replace("~comma~", ",").replace("~colon~", ":").replace("﹐", ",").replace("⟦", "[").replace("⟧", "]");
    }
}
