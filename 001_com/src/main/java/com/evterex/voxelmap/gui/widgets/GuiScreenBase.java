package com.evterex.voxelmap.gui.widgets;

import unnamed.bcf;
import unnamed.bfb;
import unnamed.kk;

/**
 * Base of the map's screens: the screen height (m_2), the icons texture (d_2) and whether input
 * reaches the game while the screen shows (p_2).
 */
public class GuiScreenBase extends bfb {
    protected static final kk d_2 = new kk("textures/gui/icons.png");
    public int m_2;
    protected boolean p_2 = false;

    @Override
    public void setWorldAndResolution(bcf mc, int width, int height) {
        this.m_2 = height;
        super.setWorldAndResolution(mc, width, height);
    }
}
