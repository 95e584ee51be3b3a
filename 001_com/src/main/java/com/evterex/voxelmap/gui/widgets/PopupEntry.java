package com.evterex.voxelmap.gui.widgets;

/**
 * A line of a popup menu: its label, the action id it reports, whether choosing it closes the
 * menu, and whether it can be chosen.
 */
public class PopupEntry {
    public final String label;
    public final int id;
    public final boolean closes;
    public final boolean enabled;

    public PopupEntry(String label, int id, boolean closes, boolean enabled) {
        this.label = label;
        this.id = id;
        this.closes = closes;
        this.enabled = enabled;
    }
}
