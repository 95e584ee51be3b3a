package com.evterex.voxelmap.litemod;

import com.mumfrey.liteloader.transformers.event.EventInjectionTransformer;

/**
 * Has the loader call LiteModVoxelMap.newNetworkChunk when the game fills a chunk from a
 * chunk-data packet (ase.a).
 */
public class VoxelMapTransformer extends EventInjectionTransformer {
    @Override
    protected void addEvents() {
        this.addEvent("ase.a", "com.evterex.voxelmap.litemod.LiteModVoxelMap", "newNetworkChunk");
    }
}
