package com.evterex.voxelmap.b;

/**
 * Listener of region cache tasks.
 */
public interface o
{
    void do_(a event);
}
