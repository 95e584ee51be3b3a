package com.evterex.voxelmap.gui.widgets;

import unnamed.bcf;
import unnamed.bfb;
import unnamed.kk;

/**
 * Base of the map's screens: the screen height, the icons texture and whether input reaches the
 * game while the screen shows.
 */
public class GuiScreenBase extends bfb {
    protected static final kk ICONS = new kk("textures/gui/icons.png");
    public int screenHeight;
    protected boolean allowUserInput = false;

    @Override
    public void setWorldAndResolution(bcf mc, int width, int height) {
        this.screenHeight = height;
        super.setWorldAndResolution(mc, width, height);
    }
}
