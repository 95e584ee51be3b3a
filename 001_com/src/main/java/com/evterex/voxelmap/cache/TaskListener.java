package com.evterex.voxelmap.cache;

/**
 * Told when a {@link ListenableTask} it listens to has run.
 */
public interface TaskListener {
  void onTaskFinished(ListenableTask task);
}
