/*
 * Callback contract for world changes and for drawing an overlay with an OverlayContext.
 */
package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.util.OverlayContext;

import unnamed.bcf;
import unnamed.bwg;

public interface WorldListener
{
    void onWorldChanged(bwg bwg);

    void drawOverlay(bcf minecraft, OverlayContext overlayContext);
}
