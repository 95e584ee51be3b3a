/*
 * Draws one chunk into its owning region's image while holding the region's triRWL lock, then
 * marks the region as holding data and needing a redraw.
 */
package com.evterex.voxelmap.cache;

import unnamed.ase;

final class ChunkUpdateTask implements Runnable
{
    private ase chunk;
    private Region owner;

    /**
     * @param owner Reference to owner
     * @param chunk Reference to chunk
     */
    public ChunkUpdateTask(Region owner, ase chunk)
    {
        this.owner = owner;
        this.chunk = chunk;
    }

    /**
     * Run the triangle chunk updating.
     */
    @Override
    public final void run()
    {
        this.owner.triRWL.lock();

        try
        {
            // The offset is the chunk index minus the region's triPos scaled by 16. For example,
            // triPosX 2 and b 35 give 35 - 32 = 3.
            int chunkoffsetx = this.chunk.b - (this.owner.triPosX << 4);
            int chunkoffsetz = this.chunk.c - (this.owner.triPosZ << 4);
            this.owner.drawChunk(this.chunk, chunkoffsetx, chunkoffsetz);
            // These flags are set under the same lock as the drawing.
            this.owner.empty = false;
            this.owner.dirty = true;
            this.owner.regionHasData = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            this.owner.triRWL.unlock();
        }
    }
}
