package com.evterex.voxelmap.util;

import unnamed.WorldProvider;

/**
 * The zoomed-out tiles' name for {@link DimensionUtils}.
 */
public final class WorldUtils {
    public static int getDimensionId(WorldProvider provider) {
        return DimensionUtils.getDimensionId(provider);
    }
}
