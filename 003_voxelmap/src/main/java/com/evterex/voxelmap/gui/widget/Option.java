package com.evterex.voxelmap.gui.widget;

/**
 * The key of an option that a button or slider carries; its label starts the slider text.
 */
public enum Option {

    OPACITY("Opacity"),
    COORDINATES("Coordinates");

    public final String label;

    Option(String label) {
        this.label = label;
    }

}
