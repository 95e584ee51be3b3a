package com.evterex.voxelmap.gui.overlay;

/**
 * A screen that shows popup menus over its buttons; MenuButton asks it whether the pointer is over
 * a menu.
 */
public interface OverlayArea {

    void refreshOverlay();

    boolean isOverMenu(int mouseX, int mouseY);

    /**
     * True while a menu is open.
     */
    boolean isMenuOpen();

}
