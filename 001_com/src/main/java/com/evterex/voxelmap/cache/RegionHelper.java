package com.evterex.voxelmap.cache;

/**
 * Helper instance shared by the regions ({@link Region#sharedHelper}); it holds nothing.
 */
public final class RegionHelper
{
}
