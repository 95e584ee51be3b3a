package com.evterex.voxelmap.util;

import unnamed.WorldProvider;

/**
 * The region cache's name for {@link DimensionUtils}.
 */
public final class p {
    public static int do__6(WorldProvider provider) {
        return DimensionUtils.getDimensionId(provider);
    }
}
