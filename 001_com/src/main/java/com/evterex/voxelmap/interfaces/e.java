package com.evterex.voxelmap.interfaces;

/**
 * A listener of the reload broadcast: do__2 marks it to reload on its next update.
 */
public interface e
{
    void do__2();
}
