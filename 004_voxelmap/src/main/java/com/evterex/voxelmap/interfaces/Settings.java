package com.evterex.voxelmap.interfaces;

import com.evterex.voxelmap.gui.widget.Option;

/**
 * Holds option values that widgets change and show.
 */
public interface Settings {
    String getOptionDisplayString(Option option);

    void setOptionFloatValue(Option option, float value);
}
