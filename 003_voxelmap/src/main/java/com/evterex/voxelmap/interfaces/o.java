package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.gui.widget.a;

/**
 * The settings store behind an option slider.
 */
public interface o {

    /**
     * The label shown on the slider: the option's name and its current value.
     */
    String do__4(a option);

    /**
     * Stores a slider value between 0 and 1.
     */
    void do_(a option, float value);

}
