package com.evterex.voxelmap.interfaces;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of reload listeners. The listener set is shared by all registries and safe to change
 * while a broadcast walks it.
 */
public interface f extends MapRenderer
{
    Collection<e> do_ = Collections.newSetFromMap(new ConcurrentHashMap<e, Boolean>());

    void do__2(e listener);

    void if_(e listener);

    void do_();
}
