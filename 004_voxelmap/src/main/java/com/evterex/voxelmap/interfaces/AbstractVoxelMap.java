package com.evterex.voxelmap.interfaces;

/**
 * Base of the map instance: holds the one instance.
 */
public abstract class AbstractVoxelMap implements IVoxelMap {
    public static AbstractVoxelMap instance;

    public static AbstractVoxelMap getInstance() {
        return instance;
    }
}
