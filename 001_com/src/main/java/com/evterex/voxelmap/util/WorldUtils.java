package com.evterex.voxelmap.util;

import unnamed.aru;

/**
 * The zoomed-out tiles' name for {@link DimensionUtils}.
 */
public final class WorldUtils {
    public static int getDimensionId(aru provider) {
        return DimensionUtils.getDimensionId(provider);
    }
}
