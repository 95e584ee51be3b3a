/*
 * Keeps a region's map current under the owner's write lock. The first run, while imap is still
 * null, creates the tile data and image, fills them from the cache and draws. Every run then
 * reloads chunk data and redraws when something changed or a redraw was asked for. Each draw sets
 * triangleUpdaterPending.
 */
package com.evterex.voxelmap.cache;

import unnamed.aht;

/**
 * Triangle updater: on first use creates the region data and image and loads the cache file, then
 * draws the loaded (and, in single player, the saved) chunks and redraws the image.
 */
final class RegionUpdateTask extends ListenableTask
{
    private final Region owner;
    private final aht world;
    private final boolean reloadLighting;

    RegionUpdateTask(Region owner, aht world, boolean reloadLighting)
    {
        this.owner = owner;
        this.world = world;
        this.reloadLighting = reloadLighting;
    }

    @Override
    public void doWork()
    {
        this.owner.triRWL.lock();

        try
        {
            boolean first = this.owner.imap == null;

            if (first)
            {
                this.owner.imap = new TileData(this.owner.squareSize, this.owner.squareSize);
                // Type 6 is BufferedImage.TYPE_4BYTE_ABGR, which TileImage passes on.
                this.owner.triangleImage = new TileImage(this.owner.squareSize, this.owner.squareSize, 6);
                this.owner.loadFromCache();

                if (this.owner.regionHasData)
                {
                    System.out.println("[VoxelMap] region " + this.owner.zanFileName + " loaded from cache");
                }

                this.owner.drawImage();
                this.owner.triangleUpdaterPending = true;
            }

            // dirty is cleared so that after the two loads it tells only whether this run changed
            // the data. The earlier value is ORed back afterwards, so a mark set before this run
            // is not lost.
            boolean wasDirty = this.owner.dirty;
            this.owner.dirty = false;
            this.owner.loadChunkBlocks(this.world);
            this.owner.loadSavedChunks(this.world);

            if (first && this.owner.dirty)
            {
                System.out.println("[VoxelMap] region " + this.owner.zanFileName + " built from the loaded chunks");
            }

            if (this.owner.dirty || this.reloadLighting || this.owner.doReloadOnNextUpdate)
            {
                this.owner.drawImage();
                this.owner.triangleUpdaterPending = true;
            }

            this.owner.dirty |= wasDirty;
            // Reset here, so one reload request causes exactly one forced redraw.
            this.owner.doReloadOnNextUpdate = false;
        }
        finally
        {
            this.owner.triRWL.unlock();
        }
    }
}
