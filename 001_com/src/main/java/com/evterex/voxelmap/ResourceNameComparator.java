/*
 * Comparator for kk objects that sorts by the bare name taken from a(), then falls back to the
 * full a() string so different paths with the same name still get a fixed order.
 */
package com.evterex.voxelmap;

import java.util.Comparator;

import unnamed.kk;

final class ResourceNameComparator
  implements Comparator
{
  private ResourceComparatorOwner owner;
  
  ResourceNameComparator(ResourceComparatorOwner owner) {}
  
  public final int compare(Object paramObject1, Object paramObject2)
  {
    return compareByFileName((kk)paramObject1, (kk)paramObject2);
  }
  
  // Orders by file name without directory and ".properties", then by full path
  private static int compareByFileName(kk first, kk second)
  {
    String firstName = first.a().replaceAll(".*/", "").replaceFirst("\\.properties", "");
    String secondName = second.a().replaceAll(".*/", "").replaceFirst("\\.properties", "");
    int result;
    // Example: "a/x/stone.properties" and "b/stone.properties" both reduce to "stone", so the full
    // strings decide and "a/x/..." sorts first.
    return 0 != (result = firstName.compareTo(secondName)) ? result : first.a().compareTo(second.a());
  }
}
