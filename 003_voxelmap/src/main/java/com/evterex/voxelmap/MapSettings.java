package com.evterex.voxelmap;

import com.evterex.voxelmap.gui.widget.Option;
import com.evterex.voxelmap.interfaces.Settings;

import java.util.EnumMap;
import java.util.Map;

/**
 * The settings store: one value between 0 and 1 per option, shown as a percentage.
 */
public class MapSettings implements Settings {

    /**
     * While set, SettingsScreen.saveOptions leaves the screen open.
     */
    public boolean keepScreenOpen;
    private final Map<Option, Float> values = new EnumMap<Option, Float>(Option.class);

    public float get(Option option) {
        Float value = this.values.get(option);
        return value == null ? 1.0F : value;
    }

    @Override
    public String getOptionDisplayString(Option option) {
        return option.label + ": " + Math.round(this.get(option) * 100.0F) + "%";
    }

    @Override
    public void setOptionFloatValue(Option option, float value) {
        this.values.put(option, value);
    }

}
