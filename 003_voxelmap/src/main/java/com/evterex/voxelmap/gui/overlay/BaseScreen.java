package com.evterex.voxelmap.gui.overlay;

import unnamed.bxf;

/**
 * The screen under the popup menus; a concrete screen handles the clicked entries.
 */
public abstract class BaseScreen extends bxf {

    /**
     * Called with the menu and the action id of the entry that was clicked.
     */
    public abstract void onMenuClick(PopupMenu menu, int actionId);

}
