package com.evterex.voxelmap.gui.widget;

/**
 * A row of a scrollable list, as handed to ScrollableListHandler.onSelect.
 */
public interface ListRow {
}
