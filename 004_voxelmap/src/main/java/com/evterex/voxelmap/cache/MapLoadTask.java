/*
 * Fills one region tile's map image while holding the tile's data lock. The first run allocates
 * 256x256 buffers, loads saved data, then merges chunk data, and for non-remote tiles also chunk
 * generator data. Later runs only merge chunk data. It then re-renders while update flags stay
 * set, and optionally builds biome labels.
 */
package com.evterex.voxelmap.cache;

import unnamed.ahb;

final class MapLoadTask extends ObservableTask {

    private ahb world;
    private boolean buildLabels = false;
    private RegionTile owner;

    public MapLoadTask(RegionTile regionTile, ahb world, boolean buildLabels) {
        this.owner = regionTile;
        this.buildLabels = buildLabels;
        this.world = world;
    }

    @Override
    public final void doWork() {
        // isQueued is cleared before the lock is taken, so the tile can be queued again while this
        // run waits or works.
        owner.isQueued = false;
        owner.dataLock.lock();
        try {
            owner.lastDrawTime = System.currentTimeMillis();
            if (!owner.allowDeferredUpdate) {
                owner.data = new ImageBuffer(256, 256);
                owner.image = new LayeredImage(256, 256, 6);
                if (owner.isRemote) {
                    owner.loadFromDisk();
                    owner.updateFromChunk(world);
                } else {
                    owner.loadFromDisk();
                    owner.updateFromChunk(world);
                    owner.updateFromChunkGenerator(world);
                }
                // From now on, runs skip allocation and disk loading and only merge chunk data.
                owner.allowDeferredUpdate = true;
            } else {
                owner.updateFromChunk(world);
            }

            // Flags are cleared before each write, so one set again during renderImage causes
            // another pass rather than being lost.
            while (owner.hasLoadedData || owner.forcedUpdate) {
                owner.hasLoadedData = false;
                owner.forcedUpdate = false;
                owner.isLoading = true;
                owner.renderImage();
                owner.isLoading = false;
                owner.needsImageRefresh = true;
            }

            if (buildLabels) {
                owner.buildBiomeLabels();
            }
        } catch (Exception ex) {
            // a failure is reported; the lock is still released below
            ex.printStackTrace();
        } finally {
            owner.dataLock.unlock();
        }
    }
}
