/*
 * Guesses which subworld the player is in by comparing the live map region at the player's
 * position with the same region cached on disk for each known subworld. It waits, then loads
 * candidate regions only from subworld folders that exist for the current dimension. Next it
 * refreshes the live region until enough chunks are present and drops candidates below 95 percent
 * similarity. A single survivor becomes the subworld unless one is already decided; otherwise a
 * chat message reports the subworld as unknown. The owner's cancelled flag is checked throughout.
 */
package com.evterex.voxelmap.cache;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.bcf;
import unnamed.bmt;
import unnamed.di;

final class SubworldCacheTask implements Runnable {
   private LanDetector owner;

   SubworldCacheTask(LanDetector owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
         Thread.sleep(500L);
      } catch (InterruptedException e) {
         InterruptedException exception = e;
         exception.printStackTrace();
      }

      bmt player;
      // Floor division by 256 gives the region index: 300 yields 1 and -10 yields -1, where a
      // plain cast would give 0.
      int regionX = (int)Math.floor((player = bcf.z().h).p / 256.0D);
      int regionZ = (int)Math.floor(player.r / 256.0D);
      String worldName = this.owner.voxelMap.getWaypointManager().getCurrentWorldName();
      String worldDir = com.evterex.voxelmap.atlas.Slot.sanitizeFileName(worldName);
      String dimensionName = this.owner.world.s.p().b();
      int dimensionId = com.evterex.voxelmap.util.DimensionUtils.getDimensionId(this.owner.world.s);
      String dimensionDir = com.evterex.voxelmap.atlas.Slot.sanitizeFileName(dimensionName + " (dimension " + dimensionId + ")");
      File cacheDir = new File(bcf.z().w, "/mods/VoxelMods/voxelMap/cache/" + worldDir + "/");
      cacheDir.mkdirs();
      ArrayList knownSubworlds;
      // The known names are copied into an array so the loop works on a snapshot.
      String[] subworldNames = new String[(knownSubworlds = new ArrayList(this.owner.voxelMap.getWaypointManager().getKnownSubworldNames())).size()];
      knownSubworlds.toArray(subworldNames);
      ArrayList<CachedRegion> candidates = new ArrayList<>();
      String[] names = subworldNames;
      int count = subworldNames.length;

      for(int index = 0; index < count; ++index) {
         String subworldName = names[index];
         if (!this.owner.cancelled) {
            File subworldDir = new File(cacheDir, subworldName + "/" + dimensionDir);
            // Subworlds with no cache folder for this dimension are skipped rather than compared.
            if (subworldDir.isDirectory()) {
               CachedRegion cachedRegion;
               (cachedRegion = new CachedRegion(this.owner.listener, regionX + "," + regionZ, this.owner.world, worldName, subworldName, regionX, regionZ)).loadFromDisk();
               candidates.add(cachedRegion);
            }
         }
      }

      CachedRegion liveRegion = new CachedRegion(this.owner.listener, regionX + "," + regionZ, bcf.z().f, worldName, "", regionX, regionZ);
      int attempts = 0;

      // Waits up to ten one-second refreshes for at least five live chunks, and skips the wait
      // when there are no candidates.
      while(!this.owner.cancelled && candidates.size() > 0 && liveRegion.getLoadedChunkCount() < 5 && attempts < 10) {
         liveRegion.refresh();
         ++attempts;

         try {
            Thread.sleep(1000L);
         } catch (InterruptedException e) {
            InterruptedException exception = e;
            exception.printStackTrace();
         }
      }

      // Keep only cached subworlds whose region closely matches the live one.
      Iterator candidateIterator = candidates.iterator();

      while(!this.owner.cancelled && candidateIterator.hasNext()) {
         CachedRegion candidate;
         if (liveRegion.similarityPercent(candidate = (CachedRegion)candidateIterator.next()) < 95) {
            candidateIterator.remove();
         }
      }

      // Zero or several surviving candidates fall through to the message, and a cancelled task
      // does neither.
      if (!this.owner.cancelled && candidates.size() == 1 && !this.owner.voxelMap.getWaypointManager().isSubworldDecided()) {
         this.owner.voxelMap.getWaypointManager().setSubworldName(((CachedRegion)candidates.get(0)).getSubworldName(), false);
      } else if (!this.owner.cancelled && !this.owner.voxelMap.getWaypointManager().isSubworldDecided()) {
         com.evterex.voxelmap.client.chat.ChatNotifier.showMessage("§4VoxelMap§r: " + di.a("worldmap.multiworld.unknownsubworld"));
      }

   }
}
