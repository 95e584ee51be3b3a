package com.evterex.voxelmap.b;

import com.evterex.voxelmap.cache.ThreadManager;

import java.util.concurrent.ExecutorService;

/**
 * The region cache's worker pool, the world map's pool.
 */
public final class y
{
    public static final ExecutorService do__3 = ThreadManager.executorService;
}
