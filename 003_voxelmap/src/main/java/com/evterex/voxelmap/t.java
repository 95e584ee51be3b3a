package com.evterex.voxelmap;

/**
 * The core: holds the settings store and the way back from the settings screen.
 */
public class t {

    public static t do_;
    private final MapSettings settings;
    private final ParentScreen parentScreen;

    public t(MapSettings settings, ParentScreen parentScreen) {
        this.settings = settings;
        this.parentScreen = parentScreen;
    }

    public MapSettings do_() {
        return this.settings;
    }

    public ParentScreen do__4() {
        return this.parentScreen;
    }

}
