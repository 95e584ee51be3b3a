/*
 * Comparator for kk objects that orders them by String.compareTo on each a() value, which is
 * case-sensitive and lexicographic by char code.
 */
package com.evterex.voxelmap;

import java.util.Comparator;

import unnamed.kk;

final class ResourcePathComparator
  implements Comparator
{
  private ResourceComparatorOwner owner;
  
  ResourcePathComparator(ResourceComparatorOwner owner) {}
  
  public final int compare(Object paramObject1, Object paramObject2)
  {
    return comparePaths((kk)paramObject1, (kk)paramObject2);
  }
  
  private static int comparePaths(kk first, kk second)
  {
    return first.a().compareTo(second.a());
  }
}
