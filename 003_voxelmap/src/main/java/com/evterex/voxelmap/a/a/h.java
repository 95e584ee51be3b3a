package com.evterex.voxelmap.a.a;

/**
 * A row of a scrollable list, as handed to ScrollableListHandler.onSelect.
 */
public interface h {
}
