/*
 * Exposes the screen superclass's fields through named getters, writes SettingsFile.instance out
 * when m() runs, and lets saveOptions return to the parent screen unless keepScreenOpen is set.
 */
package com.evterex.voxelmap.gui.widget;

import com.evterex.voxelmap.SettingsFile;
import com.evterex.voxelmap.VoxelMapCore;

import java.util.List;

import unnamed.bsu;
import unnamed.bty;
import unnamed.bxf;
import unnamed.cjm;

public class SettingsScreen extends bxf {

    public void saveOptions() {
        if (!VoxelMapCore.instance.getSettings().keepScreenOpen) {
            // reopen gets this screen's bsu field, and cjm.m(256) runs only in this same case.
            VoxelMapCore.instance.getParentScreen().reopen(this.j);
            cjm.m(256);
        }
    }

    public void m() {
        SettingsFile.instance.save();
    }

    public final bsu getMinecraft() {
        return this.j;
    }

    public final int getScreenWidth() {
        return this.l_2;
    }

    public final int getScreenHeight() {
        return this.m;
    }

    public final List getButtonList() {
        return this.n_2;
    }

    public final bty getFontRenderer() {
        return this.q;
    }

}
