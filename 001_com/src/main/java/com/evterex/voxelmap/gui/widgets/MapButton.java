package com.evterex.voxelmap.gui.widgets;

import unnamed.bcf;
import unnamed.bcz;

/**
 * A button of the world map; it takes no click while a popup menu lies over it.
 */
public class MapButton extends bcz {
    private final PopupGuiScreen owner;

    public MapButton(int id, int x, int y, int width, int height, String label, PopupGuiScreen owner) {
        super(id, x, y, width, height, label);
        this.owner = owner;
    }

    @Override
    public boolean mousePressed(bcf mc, int mouseX, int mouseY) {
        return !this.owner.overPopup(mouseX, mouseY) && super.mousePressed(mc, mouseX, mouseY);
    }
}
