/*
 * Packs rectangles into an area as a tree of slots. tryAdd fills a free slot that fits exactly, or
 * splits a larger one into a holder-sized first child plus one or two children for the rest and
 * recurses into them. A failed holder's size is remembered so that as large a holder is rejected
 * early next time. collectSprites lists the filled slots. Static helpers escape the colons and
 * commas in names and replace file-name characters.
 */
package com.evterex.voxelmap.atlas;

import com.google.common.collect.Lists;

import java.util.List;

public class Slot {
    private int x;
    private int y;
    private int width;
    private int height;
    private int maxSize;
    private int maxHeight;
    private List<Slot> children;
    private Holder holder;

    public Slot(int x, int y, int width, int height) {
        // Starting at MAX_VALUE means the early rejection cannot fire before a first failure
        // records a size.
        this.maxSize = Integer.MAX_VALUE;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Holder getHolder() {
        return this.holder;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public boolean tryAdd(Holder holder) {
        // a holder at least as wide and as tall as one that already failed here cannot fit either
        if (holder.width >= this.maxSize && holder.height >= this.maxHeight) {
            return false;
        }
        if (this.holder != null) {
            // An occupied slot sets maxSize to 0, so later holders at least maxHeight tall are
            // rejected by the first check without reaching this one.
            this.maxSize = 0;
            return false;
        }
        int holderWidth = holder.getScaledWidth();
        int holderHeight = holder.getScaledHeight();
        if (holderWidth <= this.width && holderHeight <= this.height) {
            if (holderWidth == this.width && holderHeight == this.height) {
                this.holder = holder;
                return true;
            }
            if (this.children == null) {
                this.children = Lists.newArrayListWithCapacity(1);
                // The first child is exactly the holder's size, so the recursion below places this
                // holder in it. Later holders go to the remaining children.
                this.children.add(new Slot(this.x, this.y, holderWidth, holderHeight));
                int restWidth = this.width - holderWidth;
                int restHeight = this.height - holderHeight;
                if (restHeight > 0 && restWidth > 0) {
                    // For slot 64x32 and holder 16x16, restWidth is 48 and restHeight is 16.
                    // tallSide 48 is not greater than wideSide 64, so the else branch makes a
                    // 48x16 child to the right and a 64x16 child below.
                    int tallSide = Math.max(this.height, restWidth);
                    int wideSide = Math.max(this.width, restHeight);
                    if (tallSide > wideSide) {
                        this.children.add(new Slot(this.x, this.y + holderHeight, holderWidth, restHeight));
                        this.children.add(new Slot(this.x + holderWidth, this.y, restWidth, this.height));
                    } else {
                        this.children.add(new Slot(this.x + holderWidth, this.y, restWidth, holderHeight));
                        this.children.add(new Slot(this.x, this.y + holderHeight, this.width, restHeight));
                    }
                } else if (restWidth == 0) {
                    this.children.add(new Slot(this.x, this.y + holderHeight, holderWidth, restHeight));
                } else if (restHeight == 0) {
                    this.children.add(new Slot(this.x + holderWidth, this.y, restWidth, holderHeight));
                }
            }
            for (int i = 0; i < this.children.size(); ++i) {
                Slot child = this.children.get(i);
                if (!child.tryAdd(holder)) continue;
                return true;
            }
            // The holder fits the slot's size but no child could take it, so its size is
            // remembered for the early rejection.
            this.maxSize = holder.width;
            this.maxHeight = holder.height;
            return false;
        }
        this.maxSize = holder.width;
        this.maxHeight = holder.height;
        return false;
    }

    public void collectSprites(List<Slot> list) {
        // A filled slot is listed and its subtree is not searched further.
        if (this.holder != null) {
            list.add(this);
        } else if (this.children != null) {
            for (Slot child : this.children) {
                child.collectSprites(list);
            }
        }
    }

    public Slot() {
    }

    public static String escapeName(String name) {
        // "a:b,c" becomes "a~colon~b~comma~c", which keeps the waypoint file's colon and comma
        // separators unambiguous.
        return name.replace(":", "~colon~").replace(",", "~comma~");
    }

    public static String unescapeName(String name) {
        return name.replace("~colon~", ":").replace("~comma~", ",");
    }

    public static String sanitizeFileName(String name) {
        // These are the nine characters that Windows reserves in file names. Each becomes a
        // tilde-wrapped word, so "host:25565" becomes "host~colon~25565".
        return name.replace("<", "~less~").replace(">", "~greater~").replace(":", "~colon~").replace("\"", "~quote~").replace("/", "~slash~").replace("\\", "~backslash~").replace("|", "~pipe~").replace("?", "~question~").replace("*", "~star~");
    }
}
