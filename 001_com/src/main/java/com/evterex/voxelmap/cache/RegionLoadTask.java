package com.evterex.voxelmap.cache;

/**
 * Loader Thread.
 */
final class RegionLoadTask implements Runnable
{

    /**
     * Reference to the Triangle.
     */
    private Region owner;

    /**
     * Constructor.
     *
     * @param owner - Reference to the owner.
     */
    RegionLoadTask(Region owner)
    {
        this.owner = owner;
    }

    /**
     * Run the loading thread.
     */
    @Override
    public final void run()
    {
        if (this.owner.triRWL.tryLock())
        {
            try
            {
                this.owner.refreshRegion();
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

        this.owner.queuedForLoad = false;
    }
}
