/*
 * Boots the game object and the LiteMod once per JVM and returns what AbstractVoxelMap.getInstance
 * gives back, cast to VoxelMapCore. waitFor polls a condition so tests can wait on background
 * work. The static minecraft field doubles as the started flag, and start is synchronized so
 * concurrent callers cannot boot twice.
 */
package com.evterex.voxelmap;

import com.evterex.voxelmap.interfaces.AbstractVoxelMap;
import com.evterex.voxelmap.litemod.LiteModVoxelMap;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import launcher.LiteLoaderLauncher;
import unnamed.bao;

/**
 * Starts the game stand-in and the mod once for all tests, the way the launcher does.
 */
public final class TestGame {
    public static bao minecraft;
    public static File gameDir;

    public static synchronized VoxelMapCore start() throws Exception {
        if (minecraft == null) {
            gameDir = Files.createTempDirectory("voxelmap-game").toFile();
            System.setProperty("liteloader.gameDir", gameDir.getPath());
            minecraft = new bao();
            minecraft.w = gameDir;
            LiteLoaderLauncher.load(LiteModVoxelMap.class.getName());
            LiteLoaderLauncher.initCompleted(minecraft);
        }
        return (VoxelMapCore) AbstractVoxelMap.getInstance();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 20 seconds, then fails with an AssertionError so a stuck
        // condition ends the run instead of hanging it.
        long end = System.currentTimeMillis() + 20000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20L);
        }
    }
}
