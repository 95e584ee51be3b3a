package com.evterex.voxelmap.gui.widget;

/**
 * Callbacks for the rows of a scrollable list.
 *
 */
public interface ScrollableListHandler {

    /**
     * Returns whether the click on the given row was handled.
     */
    public boolean handleClick(int row, int index);

    public boolean a_();

    public void onSelect(ListRow row, int index);

}
