package com.evterex.voxelmap.cache;

/**
 * Started when the player leaves a world: waits a moment for the last chunk events, then, unless a
 * world was joined meanwhile, clears the tiles so nothing of the old world or subworld stays.
 */
final class PauseThread extends Thread {
    private final RegionManager owner;

    PauseThread(RegionManager owner, ThreadGroup group, Runnable target, String name) {
        super(group, target, name);
        this.owner = owner;
        this.setDaemon(true);
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            return;
        }
        if (this.owner.currentWorld == null) {
            this.owner.clearTiles();
        }
    }
}
