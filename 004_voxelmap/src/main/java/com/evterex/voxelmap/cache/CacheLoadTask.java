/*
 * Waits briefly, then tries to work out which known subworld the player is in by matching cached
 * map data against the live world. For the current dimension it loads a CacheLookupTask from each
 * subworld cache folder that exists, then polls a live lookup until that lookup has enough chunks.
 * Candidates scoring under 95 are dropped. A single survivor becomes the subworld name unless one
 * is already confirmed; otherwise the player gets a notice.
 */
package com.evterex.voxelmap.cache;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import com.evterex.voxelmap.atlas.TextureStitcher;

import unnamed.bao;
import unnamed.blk;
import unnamed.dd;
import unnamed.fq;

final class CacheLoadTask implements Runnable
{
    private PauseTask loader;
    
    CacheLoadTask(PauseTask loader)
    {
        this.loader = loader;
    }

    @Override
    public final void run()
    {
        try
        {
            // The opening pause is not retried on interrupt; the exception is printed and the run
            // carries on.
            Thread.sleep(500L);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        blk player = bao.B().h;

        // Floor division by 256 keeps negative positions rounding down: s = -10 gives -1 and s =
        // 300 gives 1.
        int playerX = (int)Math.floor(player.s / 256.0D);
        int playerZ = (int)Math.floor(player.u / 256.0D);

        String worldName = loader.voxelMap.getMapDataSync().getWorldName();

        String worldFolderName = TextureStitcher.escapeFileName(worldName);
        String dimensionName = loader.world.t.l();
        int dimensionId = loader.world.t.i;
        // Appending the numeric id keeps folders apart for dimensions whose names match.
        dimensionName += " (dimension " + dimensionId + ")";
        dimensionName = TextureStitcher.escapeFileName(dimensionName);
        File worldCachesDir = new File(bao.B().w,
                new StringBuilder("/mods/VoxelMods/voxelMap/cache/").append(worldFolderName).append("/").toString());
        worldCachesDir.mkdirs();

        ArrayList subworldNames = new ArrayList(loader.voxelMap.getWaypointManager().getKnownSubworldNames());
        String[] worldCaches = new String[subworldNames.size()];
        subworldNames.toArray(worldCaches);

        ArrayList<CacheLookupTask> lookupTaskList = new ArrayList();

        int cacheDirLength = worldCaches.length;

        for (int cacheDirIndex = 0; cacheDirIndex < cacheDirLength; cacheDirIndex++)
        {
            String cacheDir = worldCaches[cacheDirIndex];
            File cacheDirFile;
            // Once cancelled, the loop still runs to the end but creates and loads no more tasks.
            if (!loader.cancelled)
            {
                if ((cacheDirFile = new File(worldCachesDir, TextureStitcher.escapeFileName(cacheDir) + "/" + dimensionName)).isDirectory())
                {
                    CacheLookupTask cachedTask = new CacheLookupTask(loader.listener, playerX + "," + playerZ,
                            loader.world, worldName, cacheDir, playerX, playerZ);
                    cachedTask.loadFromCache();
                    lookupTaskList.add(cachedTask);
                }
            }
        }
        // Lookup over the live world, compared against each cached subworld below
        CacheLookupTask liveTask = new CacheLookupTask(loader.listener, playerX + "," + playerZ, bao.B().f, worldName, "", playerX, playerZ);

        int iterations = 0;
        // Polls at most 10 times, one second apart, and stops early once the live lookup holds 5
        // or more chunks or no cached candidate exists.
        while ((!loader.cancelled) && (lookupTaskList.size() > 0) && (liveTask.getChunkCount() < 5) && (iterations < 10))
        {
            liveTask.refresh();
            iterations++;
            try
            {
                Thread.sleep(1000L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        // Drop cached subworlds that don't match the loaded area closely enough
        Iterator iterator = lookupTaskList.iterator();
        while ((!loader.cancelled) && (iterator.hasNext()))
        {
            CacheLookupTask iteratedCacheTask = (CacheLookupTask)iterator.next();
            if (liveTask.compareRegions(iteratedCacheTask) < 95)
            {
                iterator.remove();
            }
        }

        // Exactly one survivor is needed: with scores 97, 60 and 40 only the first stays and is
        // adopted, but with 97 and 99 both stay and nothing is chosen.
        if ((!loader.cancelled) && (lookupTaskList.size() == 1) && (!loader.voxelMap.getWaypointManager().isSubworldConfirmed()))
        {
            loader.voxelMap.getWaypointManager().setSubworldName(lookupTaskList.get(0).getSubworldName(), false);
            return;
        }

        // Reached with zero or several survivors, and the notice goes out only while no subworld
        // is confirmed.
        if ((!loader.cancelled) && (!loader.voxelMap.getWaypointManager().isSubworldConfirmed()))
        {
            player.a(new fq("\u00a74VoxelMap\u00a7r:" + " " + dd.a("worldmap.multiworld.unknownsubworld")));
        }
    }
}
