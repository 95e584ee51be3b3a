package com.evterex.voxelmap;

/**
 * The core: holds the settings store and the way back from the settings screen.
 */
public class VoxelMapCore {

    public static VoxelMapCore instance;
    private final MapSettings settings;
    private final ParentScreen parentScreen;

    public VoxelMapCore(MapSettings settings, ParentScreen parentScreen) {
        this.settings = settings;
        this.parentScreen = parentScreen;
    }

    public MapSettings getSettings() {
        return this.settings;
    }

    public ParentScreen getParentScreen() {
        return this.parentScreen;
    }

}
