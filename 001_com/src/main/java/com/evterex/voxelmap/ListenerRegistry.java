package com.evterex.voxelmap;

import java.util.Iterator;

import com.evterex.voxelmap.interfaces.e;
import com.evterex.voxelmap.interfaces.f;

public final class ListenerRegistry
  implements f
{
  // do_ is the listener collection declared by the interface
  public final void do__2(e listener)
  {
    do_.add(listener);
  }
  
  public final void if_(e listener)
  {
    do_.remove(listener);
  }
  
  public final void do_()
  {
    Iterator iterator = do_.iterator();
    while (iterator.hasNext())
    {
      e listener = (e)iterator.next();
      listener.do__2();
    }
  }
}
