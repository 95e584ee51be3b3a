package com.evterex.voxelmap.gui.widget;

import unnamed.bbj;
import unnamed.bbu;
import unnamed.bqf;
import unnamed.bqx;

/**
 * The map's own font renderer, registered with the resource manager so it reloads its glyphs.
 */
public class FontRenderer extends bbu {
    public FontRenderer(bbj settings, bqx texture, bqf textureManager, boolean unicode) {
        super(settings, texture, textureManager, unicode);
    }
}
