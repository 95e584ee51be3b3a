package com.evterex.voxelmap;

import com.evterex.voxelmap.cache.TilePool;
import com.evterex.voxelmap.litemod.LiteModVoxelMap;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import launcher.LiteLoaderLauncher;
import unnamed.bcf;
import unnamed.bkx;
import unnamed.bwg;

/**
 * Starts the game and loads the mod through the launcher once for all test classes, and enters
 * worlds the way the tests need them.
 */
public final class TestGame {
    public static File gameDir;

    public static synchronized MapController start() throws Exception {
        if (gameDir == null) {
            gameDir = Files.createTempDirectory("voxelmap-test").toFile();
            LiteLoaderLauncher.load(LiteModVoxelMap.class.getName(), gameDir);
        }
        Field master = LiteModVoxelMap.class.getDeclaredField("master");
        master.setAccessible(true);
        return (MapController) master.get(LiteModVoxelMap.instance);
    }

    /** Joins a server (cache and waypoints named after its address), receives the chunks -r..r-1 around 0,0, ticks. */
    public static bwg joinServer(String address, int radius) {
        bwg world = enterServer(address, radius);
        LiteLoaderLauncher.tick();
        return world;
    }

    /** The same without the tick: the map sees the new world at the next tick. */
    public static bwg enterServer(String address, int radius) {
        bcf.z().leaveWorld();
        LiteLoaderLauncher.tick();
        bwg world = LiteLoaderLauncher.joinServer(new bkx("Server", address), null, 0);
        bcf.z().h.setPosition(8.5, 70, 8.5);
        for (int cx = -radius; cx < radius; cx++) {
            for (int cz = -radius; cz < radius; cz++) {
                LiteLoaderLauncher.receiveChunk(cx, cz);
            }
        }
        return world;
    }

    /**
     * Waits until the map's worker pool has nothing queued or running; twice, as a task just taken
     * from the queue is not counted as running for a moment.
     */
    public static void awaitIdle() throws Exception {
        for (int i = 0; i < 2; i++) {
            await(() -> TilePool.pool.getActiveCount() == 0 && TilePool.pool.getQueue().isEmpty());
            Thread.sleep(10L);
        }
    }

    /** Waits for the condition, up to a minute (the map's pools are slow on a loaded machine). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000L;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10L);
        }
    }
}
