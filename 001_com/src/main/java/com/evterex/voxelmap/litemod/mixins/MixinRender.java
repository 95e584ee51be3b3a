/*
 * Mixes into brn so that it implements IRender: the shadowed protected abstract a(T) is reached
 * through a public method that casts the entity to T unchecked.
 */
package com.evterex.voxelmap.litemod.mixins;

import com.evterex.voxelmap.litemod.IRender;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import unnamed.brn;
import unnamed.kk;
import unnamed.rr;

@Mixin(brn.class)
public abstract class MixinRender<T extends rr> implements IRender {
    @Shadow
    protected abstract kk a(T entity);

    @Override
    public kk publicGetEntityTexture(rr entity) {
        return this.a((T) entity);
    }
}
