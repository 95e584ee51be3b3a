package com.evterex.voxelmap.gui.widgets;

import java.util.List;

import unnamed.bct;

/**
 * A popup menu shown at x,y (GUI units); clickX, clickY are the raw pixels of the click that
 * opened it.
 */
public class Popup {
    static final int LINE_HEIGHT = 12;
    public final int x;
    public final int y;
    public final int clickX;
    public final int clickY;
    public final List<PopupEntry> entries;
    final int width;

    Popup(int x, int y, int clickX, int clickY, List<PopupEntry> entries, bct font) {
        this.x = x;
        this.y = y;
        this.clickX = clickX;
        this.clickY = clickY;
        this.entries = entries;
        int width = 0;
        for (PopupEntry entry : entries) {
            width = Math.max(width, font.a(entry.label));
        }
        this.width = width + 8;
    }

    boolean contains(int mouseX, int mouseY) {
        return mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.entries.size() * LINE_HEIGHT;
    }

    /** @return the entry under the point, or null */
    PopupEntry entryAt(int mouseX, int mouseY) {
        return this.contains(mouseX, mouseY) ? this.entries.get((mouseY - this.y) / LINE_HEIGHT) : null;
    }
}
