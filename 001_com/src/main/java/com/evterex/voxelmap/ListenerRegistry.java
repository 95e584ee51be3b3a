/*
 * Manages the interface's shared LISTENERS collection: register adds a listener, unregister
 * removes one, and reloadAll asks every registered listener to mark itself for reload.
 */
package com.evterex.voxelmap;

import java.util.Iterator;

import com.evterex.voxelmap.interfaces.MapRenderer;
import com.evterex.voxelmap.interfaces.ReloadListener;

public final class ListenerRegistry
  implements MapRenderer
{
  // LISTENERS is the listener collection declared by the interface
  public final void register(ReloadListener listener)
  {
    LISTENERS.add(listener);
  }
  
  public final void unregister(ReloadListener listener)
  {
    LISTENERS.remove(listener);
  }
  
  public final void reloadAll()
  {
    // Listeners are visited in the collection's own iteration order.
    Iterator iterator = LISTENERS.iterator();
    while (iterator.hasNext())
    {
      ReloadListener listener = (ReloadListener)iterator.next();
      listener.markForReload();
    }
  }
}
