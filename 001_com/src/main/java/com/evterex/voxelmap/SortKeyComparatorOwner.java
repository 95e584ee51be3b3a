package com.evterex.voxelmap;

/**
 * Owner type handed to SortKeyComparator, which does not keep it.
 */
final class SortKeyComparatorOwner
{
}
