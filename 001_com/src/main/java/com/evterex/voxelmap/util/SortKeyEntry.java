package com.evterex.voxelmap.util;

/**
 * An entry ordered by its sort key (SortKeyComparator).
 */
public class SortKeyEntry
{
    public int sortKey;
}
