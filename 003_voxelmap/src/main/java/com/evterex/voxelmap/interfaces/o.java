package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.gui.widget.Option;

/**
 * The settings store behind an option slider.
 */
public interface o {

    /**
     * The label shown on the slider: the option's name and its current value.
     */
    String do__4(Option option);

    /**
     * Stores a slider value between 0 and 1.
     */
    void do_(Option option, float value);

}
