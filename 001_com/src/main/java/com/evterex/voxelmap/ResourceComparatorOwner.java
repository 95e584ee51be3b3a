package com.evterex.voxelmap;

/**
 * Owner type handed to the resource comparators, which do not keep it.
 */
final class ResourceComparatorOwner
{
}
