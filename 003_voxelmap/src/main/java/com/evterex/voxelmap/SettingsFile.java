/*
 * Writes each Option's current value from VoxelMapCore.instance's settings to a properties file
 * keyed by the constant's name, so the core instance must be set before save. Options never set
 * are written as 1.0, the default MapSettings.get returns.
 */
package com.evterex.voxelmap;

import com.evterex.voxelmap.gui.widget.Option;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The settings file; instance.save() writes the core's settings to it when the settings screen closes.
 */
public class SettingsFile {

    public static SettingsFile instance;
    private final File file;

    public SettingsFile(File file) {
        this.file = file;
    }

    public void save() {
        Properties properties = new Properties();
        for (Option option : Option.values()) {
            properties.setProperty(option.name(), Float.toString(VoxelMapCore.instance.getSettings().get(option)));
        }
        // The mkdirs result is ignored; if directories cannot be made, opening the stream fails
        // and is reported below.
        this.file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(this.file)) {
            properties.store(out, null);
        } catch (IOException e) {
            // Errors are printed, not thrown, so callers cannot tell whether the file was written.
            System.err.println("Could not save " + this.file + ": " + e);
        }
    }

}
