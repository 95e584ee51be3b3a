/*
 * Redraws one chunk into its owning RegionTile while holding the tile's dataLock, then flags the
 * tile as holding data that the next save must write.
 */
package com.evterex.voxelmap.cache;

import unnamed.apx;

final class BlockUpdateTask extends ObservableTask
{
	private RegionTile owner;
	private apx chunk;

	public BlockUpdateTask(RegionTile owner, apx theChunk)
	{
		this.owner = owner;
		this.chunk = theChunk;
	}

	@Override
	public final void doWork()
	{
		owner.dataLock.lock();
		try
		{
			// Subtracting regionX*16 gives the chunk slot relative to the tile, which drawChunk
			// turns into pixel columns with x<<4.
			int x = this.chunk.g - (owner.regionX << 4);
			int z = this.chunk.h - (owner.regionZ << 4);

			this.owner.drawChunk(chunk, x, z);

			this.owner.needsGeneration = false;
			this.owner.dirty = true;
			this.owner.hasLoadedData = true;
		}
		catch (Exception inner)
		{
			inner.printStackTrace();
		}
		finally
		{
			owner.dataLock.unlock();
		}
	}
}
