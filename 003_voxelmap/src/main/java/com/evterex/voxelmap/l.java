package com.evterex.voxelmap;

import com.evterex.voxelmap.gui.widget.Option;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The settings file; do__8.if_() writes the core's settings to it when the settings screen closes.
 */
public class l {

    public static l do__8;
    private final File file;

    public l(File file) {
        this.file = file;
    }

    public void if_() {
        Properties properties = new Properties();
        for (Option option : Option.values()) {
            properties.setProperty(option.name(), Float.toString(t.do_.do_().get(option)));
        }
        this.file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(this.file)) {
            properties.store(out, null);
        } catch (IOException e) {
            System.err.println("Could not save " + this.file + ": " + e);
        }
    }

}
