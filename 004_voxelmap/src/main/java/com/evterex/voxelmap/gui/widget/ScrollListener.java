/*
 * Callbacks for list interaction: a click at x, y with a boolean result, an active check, and a
 * scroll notice carrying an entry and its index.
 */
package com.evterex.voxelmap.gui.widget;

public interface ScrollListener {
    boolean onClick( int x, int y );

    boolean isActive();

    void onEntryScroll( ScrollEntry entry, int index );
}
