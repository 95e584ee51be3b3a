package com.evterex.voxelmap.util;

import java.util.concurrent.TimeUnit;

import com.evterex.voxelmap.cache.TilePool;

/**
 * Stops the pool that region loads and saves run on.
 */
public final class MapSaver
{
    /** Lets the queued saves finish, then stops the pool. */
    public static void shutdown()
    {
        TilePool.pool.shutdown();
        try
        {
            TilePool.pool.awaitTermination(30, TimeUnit.SECONDS);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
