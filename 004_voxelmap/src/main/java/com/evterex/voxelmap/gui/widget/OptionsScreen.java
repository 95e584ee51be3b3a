/*
 * Screen base on bdw that exposes the inherited fields k, l_2, m and n_2 through getters, draws
 * the region cache background unless plainBackground is set, and calls
 * MapOptions.instance.onScreenClosed from m().
 */
package com.evterex.voxelmap.gui.widget;

import com.evterex.voxelmap.MapOptions;
import com.evterex.voxelmap.VoxelMapCore;
import com.evterex.voxelmap.interfaces.AbstractVoxelMap;

import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.bao;
import unnamed.bdw;

public class OptionsScreen extends bdw {
    private FontRenderer fontRenderer;

    public void clearScreen() {
        // With plainBackground set nothing is drawn and the depth buffer is left alone.
        if (!VoxelMapCore.instance.getOptions().plainBackground) {
            VoxelMapCore.instance.getRegionCache().drawBackground(this.k);
            // clear the depth buffer
            GL11.glClear(256);
        }
    }

    public void m() {
        MapOptions.instance.onScreenClosed();
    }

    public final bao getGame() {
        return this.k;
    }

    public final int getWidth() {
        return this.l_2;
    }

    public final int getHeight() {
        return this.m;
    }

    public final List getButtons() {
        return this.n_2;
    }

    /**
     * Static and uncached: each call asks AbstractVoxelMap.getInstance() for its text renderer.
     */
    public static FontRenderer getFontRenderer() {
        return AbstractVoxelMap.getInstance().getTextRenderer();
    }
}
