package com.evterex.voxelmap.interfaces;

import unnamed.apx;

/**
 * Told when a chunk has been loaded.
 */
public interface IChunkListener {
    void onChunkLoaded(apx chunk);
}
