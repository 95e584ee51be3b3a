/*
 * Receives a bqy resource reload, plus overlay updates given bao and an OverlayContext.
 */
package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.util.OverlayContext;

import unnamed.bao;
import unnamed.bqy;

public interface RadarListener {
    void reloadResources(bqy resourceManager);

    void updateOverlay(bao minecraft, OverlayContext context);
}
