package com.evterex.voxelmap;

import unnamed.bsu;
import unnamed.bxf;

/**
 * Remembers the screen a settings screen was opened from and goes back to it.
 */
public class ParentScreen {

    public bxf parent;

    /**
     * Shows the parent screen again; the game closes the settings screen, whose close hook saves
     * the settings.
     */
    public void reopen(bsu mc) {
        mc.a(this.parent);
    }

}
