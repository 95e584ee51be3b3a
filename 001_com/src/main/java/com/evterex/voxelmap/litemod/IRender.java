/*
 * Publicly exposes a renderer's protected entity texture lookup; MixinRender implements it.
 */
package com.evterex.voxelmap.litemod;

import unnamed.kk;
import unnamed.rr;

public interface IRender {
    public kk publicGetEntityTexture(rr entity);
}
