/*
 * Holds one static thread pool for map calculation tasks, sized to the processor count minus one
 * with at least one thread, and a way to drop queued work.
 */
package com.evterex.voxelmap.cache;

import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TilePool {
  private static int threadCount;
  private static LinkedBlockingQueue<Runnable> taskQueue;
  public static ThreadPoolExecutor pool;

  /**
   * Cancels only queued tasks that are FutureTasks, as submit wraps them, and does not interrupt
   * running ones; purge then removes the cancelled tasks from the queue.
   */
  public static void cancelPending() {
    for (Runnable task : taskQueue) {
      if (task instanceof FutureTask) {
        ((FutureTask) task).cancel(false);
      }
    }

    pool.purge();
  }

  static {
    threadCount = Math.max(Runtime.getRuntime().availableProcessors() - 1, 1);
    taskQueue = new LinkedBlockingQueue<>();
    // Core and maximum size are equal and the queue has no bound, so extra tasks wait in the queue
    // instead of adding threads.
    pool = new ThreadPoolExecutor(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, taskQueue);
    pool.setThreadFactory(new NamedThreadFactory("Voxelmap WorldMap Calculation Thread"));
  }
}
