package com.evterex.voxelmap.util;

/**
 * An entry ordered by its sort key do__2 (SortKeyComparator).
 */
public class l
{
    public int do__2;
}
