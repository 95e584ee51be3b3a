/*
 * Does the background work for one CachedTile and is submitted by that tile's refresh. While fewer
 * than four quadrants are ready, it copies every quadrant again, halved, into the tile's data. It
 * then repaints every pixel of image when data changed or the tile is dirty. It works directly on
 * the owner's package fields, and readyToDraw passes the painted image on to getTextureId.
 */
package com.evterex.voxelmap.cache;

import unnamed.aht;

final class LoadTask extends ListenableTask {
  private CachedTile owner;
  private aht world;

  public LoadTask(CachedTile tile, aht world) {
    this.owner = tile;
    this.world = world;
  }

  @Override
  public final void doWork() {
    int x;
    int z;

    BlockSlice quadrant;
    // loadFromDisk sets loadedQuadrants to 4, so a tile read from the cache skips this copy.
    if (owner.loadedQuadrants < 4) {
      owner.quadrants = owner.worldMap.getRegionTiles(owner.regionX, owner.maxRegionX, owner.regionZ, owner.maxRegionZ);
      owner.loadedQuadrants = 0;
      byte[] dest = owner.data.getBytes();

      int dx;
      int dz;
      for (int quadrantIndex = 0; quadrantIndex < 4; ++quadrantIndex) {
        if ((quadrant = owner.quadrants[quadrantIndex]).getRegionX() == owner.regionX) {
          dx = 0;
        } else {
          dx = 128;
        }

        if (quadrant.getRegionZ() == owner.regionZ) {
          dz = 0;
        } else {
          dz = 128;
        }

        if (quadrant.isReady()) {
          ++owner.loadedQuadrants;
        }

        byte[] src = quadrant.getData().getBytes();

        // Downsample the quadrant by two into its half of the tile; each pixel spans 17 bytes.
        for (x = 0; x < 256; x += 2) {
          for (z = 0; z < 256; z += 2) {
            int index = (dx + x / 2 + (dz + z / 2 << 8)) * 17;
            int sIndex = (x + (z << 8)) * 17;

            for (int i = 0; i < 17; ++i) {
              dest[index + i] = src[sIndex + i];
            }
          }
        }
      }

      owner.dataChanged = true;
      owner.needsSave = true;
      owner.lastUpdateTime = System.currentTimeMillis();
    }

    if (owner.dataChanged || owner.dirty) {
      for (x = 0; x < 256; ++x) {
        for (z = 0; z < 256; ++z) {
          int colorValue = owner.worldMap.computeChunkLight(owner.data, owner.world, owner.blockColor, owner.waterColor, owner.fancyBlend, 8, owner.regionX << 8, owner.regionZ << 8, x, z, 2);
          owner.image.setRGB(x, z, colorValue);
        }
      }

      // getTextureId finishes the image only once this flag is set and accept has cleared
      // rendering.
      owner.readyToDraw = true;
    }

    // Cleared even when nothing was repainted, so once all four quadrants are ready a later
    // refresh can return without submitting.
    owner.dirty = false;
  }
}
