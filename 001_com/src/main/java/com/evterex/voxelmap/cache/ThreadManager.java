package com.evterex.voxelmap.cache;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The world map's worker pool, which is {@link TilePool}'s.
 */
public final class ThreadManager {
  public static final ThreadPoolExecutor executorService = TilePool.pool;
}
