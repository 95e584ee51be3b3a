/*
 * Shared map-calculation worker pool sized to processors minus one, never below one; 8 processors
 * give 7 threads.
 */
package com.evterex.voxelmap.cache;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TileUtils
{
    private static int threadCount = Math.max(Runtime.getRuntime().availableProcessors() - 1, 1);
    private static BlockingQueue taskQueue = new LinkedBlockingQueue();

    static ThreadPoolExecutor executor = new ThreadPoolExecutor(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, taskQueue);

    /**
     * Only FutureTask entries, which submit creates, are cancelled without interrupting, and purge
     * then drops them; plain Runnables from execute stay queued.
     */
    public static void cancelQueuedTasks()
    {
        for (Runnable runnable : (BlockingQueue<Runnable>)taskQueue) {
            if (runnable instanceof FutureTask)
            {
                ((FutureTask)runnable).cancel(false);
            }
        }

        executor.purge();
    }
    /**
     * Workers start on demand, so setting the factory here still names every thread.
     */
    static
    {
        executor.setThreadFactory(new NamedThreadFactory("Voxelmap WorldMap Calculation Thread"));
    }
}
