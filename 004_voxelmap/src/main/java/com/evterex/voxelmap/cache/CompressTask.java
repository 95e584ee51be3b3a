package com.evterex.voxelmap.cache;

final class CompressTask implements Runnable
{
	private RegionTile owner;

	CompressTask(RegionTile owner) 
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		if (owner.dataLock.tryLock()) 
		{
			try
			{
				owner.data.compress();
			}
			catch (Exception inner)
			{
			}
			finally
			{
				owner.dataLock.unlock();
			}
		}
		// Cleared even when the lock was busy, so scheduleCompress can try again.
		owner.isDisposed = false;
	}
}
