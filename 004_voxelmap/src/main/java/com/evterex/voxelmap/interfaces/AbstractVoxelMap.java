package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.gui.widget.FontRenderer;

/**
 * Base of the map instance: holds the one instance and hands out its font.
 */
public abstract class AbstractVoxelMap implements IVoxelMap {
    public static AbstractVoxelMap instance;

    public static AbstractVoxelMap getInstance() {
        return instance;
    }

    public FontRenderer getFontRenderer() {
        return getTextRenderer();
    }
}
