package com.evterex.voxelmap.interfaces;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of map tiles that are told when the map must be redrawn ({@link ReloadListener#markForReload()}).
 * The listener set is shared by all registries and safe to change while a broadcast walks it.
 */
public interface MapRenderer
{
    Collection<ReloadListener> LISTENERS = Collections.newSetFromMap(new ConcurrentHashMap<ReloadListener, Boolean>());

    void register(ReloadListener listener);

    void unregister(ReloadListener listener);

    void reloadAll();
}
