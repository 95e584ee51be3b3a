package com.evterex.voxelmap;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import com.evterex.voxelmap.litemod.LiteModVoxelMap;

import launcher.LiteLoaderLauncher;

/**
 * Starts the mod once a JVM through the loader stand-in, in a fresh game folder.
 */
final class Game
{
    static LiteModVoxelMap mod;
    static MapController master;

    static synchronized void start() throws Exception
    {
        if (mod != null)
        {
            return;
        }
        File dir = new File("target/game-" + System.nanoTime());
        mod = (LiteModVoxelMap) LiteLoaderLauncher.load("com.evterex.voxelmap.litemod.LiteModVoxelMap", dir);
        master = (MapController) field(mod, "master");
    }

    static Object field(Object owner, String name) throws Exception
    {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Ticks and draws frames until the condition holds (10 s at most). */
    static boolean await(Callable<Boolean> condition) throws Exception
    {
        for (int i = 0; i < 200; i++)
        {
            LiteLoaderLauncher.tick();
            LiteLoaderLauncher.renderFrame(1.0F);
            if (condition.call())
            {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
