package com.evterex.voxelmap.gui.widget;

/**
 * One row of a scroll list.
 */
public interface ScrollEntry {
}
