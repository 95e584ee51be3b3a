package com.evterex.voxelmap;

import java.util.Comparator;

final class SortKeyComparator
  implements Comparator
{
  private o owner;
  
  SortKeyComparator(o owner) {}
  
  public final int compare(Object paramObject1, Object paramObject2)
  {
    return compareByKey((com.evterex.voxelmap.util.l)paramObject1, (com.evterex.voxelmap.util.l)paramObject2);
  }
  
  private static int compareByKey(com.evterex.voxelmap.util.l first, com.evterex.voxelmap.util.l second)
  {
    return first.do__2 - second.do__2;
  }
}
