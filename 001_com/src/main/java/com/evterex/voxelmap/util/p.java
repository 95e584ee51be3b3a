package com.evterex.voxelmap.util;

import unnamed.aru;

/**
 * The region cache's name for {@link DimensionUtils}.
 */
public final class p {
    public static int do__6(aru provider) {
        return DimensionUtils.getDimensionId(provider);
    }
}
