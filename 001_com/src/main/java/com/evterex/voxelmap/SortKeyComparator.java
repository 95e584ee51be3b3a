/*
 * Comparator for SortKeyEntry objects that orders them by ascending sortKey.
 */
package com.evterex.voxelmap;

import java.util.Comparator;

final class SortKeyComparator
  implements Comparator
{
  private SortKeyComparatorOwner owner;
  
  SortKeyComparator(SortKeyComparatorOwner owner) {}
  
  public final int compare(Object paramObject1, Object paramObject2)
  {
    return compareByKey((com.evterex.voxelmap.util.SortKeyEntry)paramObject1, (com.evterex.voxelmap.util.SortKeyEntry)paramObject2);
  }
  
  private static int compareByKey(com.evterex.voxelmap.util.SortKeyEntry first, com.evterex.voxelmap.util.SortKeyEntry second)
  {
    // The sign of the difference gives the order: keys 3 and 7 give -4, so the first entry sorts
    // before the second.
    return first.sortKey - second.sortKey;
  }
}
