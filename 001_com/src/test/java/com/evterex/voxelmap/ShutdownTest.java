/*
 * Starts the game, lets one region load, changes a map setting and runs the launcher's shutdown.
 * It then checks that the worker pool has stopped, that the settings file holds the new value and
 * that the region was written to the cache.
 */
package com.evterex.voxelmap;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import com.evterex.voxelmap.cache.BlockSlice;
import com.evterex.voxelmap.cache.TilePool;

import launcher.LiteLoaderLauncher;
import unnamed.bcf;

/**
 * Shutdown flushes the map cache, saves the settings and stops the saver (its own JVM: the pool
 * does not come back).
 */
public class ShutdownTest
{
    @Test
    public void shutdownFlushesCacheSavesSettingsAndStopsTheSaver() throws Exception
    {
        MapController master = TestGame.start();
        LiteLoaderLauncher.enterSinglePlayer("Saved World", 0, 1);
        LiteLoaderLauncher.tick();
        // The region holding block 0,0 is asked for and waited on, so shutdown has loaded data to
        // flush.
        BlockSlice region = master.getMapManager().getRegions(0, 0, 0, 0)[0];
        TestGame.await(region::isReady);
        // A non-default value, so finding it in the file proves the settings were written at
        // shutdown.
        master.getMapSettings().maxDistance = 250.0F;

        LiteLoaderLauncher.shutdown();

        assertTrue(TilePool.pool.isTerminated());
        File root = new File(bcf.z().w, "mods/VoxelMods");
        String settings = new String(Files.readAllBytes(new File(root, "voxelmap.properties").toPath()), StandardCharsets.UTF_8);
        assertTrue(settings, settings.contains("MapSettings.maxDistance=250.0"));
        // The cache lives under the world name and a dimension folder, one zip per region named by
        // its region x,z.
        assertTrue(new File(root, "voxelMap/cache/Saved World/Overworld (dimension 0)/0,0.zip").isFile());
    }
}
