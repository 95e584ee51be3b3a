package com.evterex.voxelmap.b;

import unnamed.aht;

/**
 * Triangle updater: on first use creates the region data and image and loads the cache file, then
 * draws the loaded (and, in single player, the saved) chunks and redraws the image.
 */
final class g extends a
{
    private final b owner;
    private final aht world;
    private final boolean reloadLighting;

    g(b owner, aht world, boolean reloadLighting)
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
            if (this.owner.imap == null)
            {
                this.owner.imap = new j(this.owner.squareSize, this.owner.squareSize);
                this.owner.triangleImage = new i(this.owner.squareSize, this.owner.squareSize, 6);
                this.owner.loadFromCache();
                this.owner.drawImage();
                this.owner.triangleUpdaterPending = true;
            }

            boolean wasDirty = this.owner.dirty;
            this.owner.dirty = false;
            this.owner.loadChunkBlocks(this.world);
            this.owner.generateChunks(this.world);

            if (this.owner.dirty || this.reloadLighting || this.owner.doReloadOnNextUpdate)
            {
                this.owner.drawImage();
                this.owner.triangleUpdaterPending = true;
            }

            this.owner.dirty |= wasDirty;
            this.owner.doReloadOnNextUpdate = false;
        }
        finally
        {
            this.owner.triRWL.unlock();
        }
    }
}
