package com.evterex.voxelmap.b;

import com.evterex.voxelmap.cache.ListenableTask;

/**
 * A task of the region cache.
 */
public abstract class a extends ListenableTask
{
}
