package com.evterex.voxelmap.b;

/**
 * Loader Thread.
 */
final class e implements Runnable
{

    /**
     * Reference to the Triangle.
     */
    private b owner;

    /**
     * Constructor.
     *
     * @param owner - Reference to the owner.
     */
    e(b owner)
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
