/*
 * Declares one method, render, which takes an apx named chunk.
 */
package com.evterex.voxelmap.interfaces;

import unnamed.apx;

public interface Renderable {
    void render(apx chunk);
}
