package com.evterex.voxelmap.util;

import unnamed.WorldProvider;

public final class DimensionUtils {
    /**
     * @return the id of the provider's dimension (0 overworld, -1 nether, 1 end)
     */
    public static int getDimensionId(WorldProvider provider) {
        return provider.p().a();
    }
}
