package com.evterex.voxelmap.cache;

import com.evterex.voxelmap.interfaces.MapRenderListener;

import unnamed.aht;

/**
 * A region read for comparison only: from a subworld's cache file, or from the chunks loaded now.
 */
public class CachedRegion extends Region {

  public CachedRegion(MapRenderListener listener, String fileName, aht world, String worldName, String subworldName, int regionX, int regionZ) {
    super(listener, fileName, world, worldName, subworldName, regionX, regionZ);
    this.imap = new TileData(256, 256);
  }

  public void loadFromDisk() {
    this.loadFromCache();
  }

  /** Reads the chunks of the region that are loaded in the world. */
  public void refresh() {
    this.loadChunkBlocks(this.world);
  }

  /** @return how many of the region's 256 chunks hold data */
  public int getLoadedChunkCount() {
    int count = 0;
    for (int x = 0; x < 256; x += 16) {
      for (int z = 0; z < 256; z += 16) {
        if (this.imap.getHeight(x, z) > 0) {
          ++count;
        }
      }
    }
    return count;
  }

  /**
   * @return the share (0-100) of the blocks known in both regions whose surface height and block
   *         agree, 0 when none is known in both
   */
  public int similarityPercent(CachedRegion other) {
    int compared = 0;
    int same = 0;
    for (int x = 0; x < 256; ++x) {
      for (int z = 0; z < 256; ++z) {
        int height = this.imap.getHeight(x, z);
        if (height > 0 && other.imap.getHeight(x, z) > 0) {
          ++compared;
          if (height == other.imap.getHeight(x, z) && this.imap.getLayerState(x, z, 0) == other.imap.getLayerState(x, z, 0)) {
            ++same;
          }
        }
      }
    }
    return compared == 0 ? 0 : same * 100 / compared;
  }

  public String getSubworldName() {
    return this.subworldCacheName;
  }
}
