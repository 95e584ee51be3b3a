package com.evterex.voxelmap.interfaces;

/**
 * A listener of the reload broadcast: markForReload marks it to reload on its next update.
 */
public interface ReloadListener
{
    void markForReload();
}
