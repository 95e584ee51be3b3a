/*
 * Extends Renderable with tick and refresh hooks, scale and opacity getters, smoothing and color
 * scheme setters, reset, and render bounds.
 */
package com.evterex.voxelmap.interfaces;

import unnamed.bao;

public interface MapDataSync extends Renderable {
    String getWorldName();

    void refresh(boolean force);

    void onTick(bao minecraft);

    float getScale();

    float getOpacity();

    void setSmoothing(boolean smoothing);

    void setColorScheme(bao minecraft);

    void reset();

    int[] getRenderBounds();
}
