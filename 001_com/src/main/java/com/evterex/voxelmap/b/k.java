package com.evterex.voxelmap.b;

/**
 * Helper instance shared by the regions ({@link b#helperToRuleThemAll}); it holds nothing.
 */
public final class k
{
}
