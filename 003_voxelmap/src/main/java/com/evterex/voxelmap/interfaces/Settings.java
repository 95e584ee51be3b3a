package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.gui.widget.Option;

/**
 * The settings store behind an option slider.
 */
public interface Settings {

    /**
     * The label shown on the slider: the option's name and its current value.
     */
    String getOptionDisplayString(Option option);

    /**
     * Stores a slider value between 0 and 1.
     */
    void setOptionFloatValue(Option option, float value);

}
