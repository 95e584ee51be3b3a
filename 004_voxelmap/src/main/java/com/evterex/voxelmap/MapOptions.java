/*
 * Holds the map's user options as public fields and saves them to one properties file by
 * reflection, together with the public fields of every registered module. The constructor makes
 * the object the static instance and its own first module; registerModule appends more.
 * loadSettings and saveSettings walk the modules in registration order and key each value as the
 * simple class name plus "." plus the field name, e.g. "MapOptions.chunkGrid". Only public,
 * non-static, non-transient boolean, int and float fields take part, so game and instance are
 * never written. A module registered after loadSettings keeps its defaults until the next load.
 * The class also supplies the display text and slider mapping for the waypoint distance option.
 */
package com.evterex.voxelmap;

import com.evterex.voxelmap.gui.widget.Option;
import com.evterex.voxelmap.interfaces.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import unnamed.bao;
import unnamed.dd;

/**
 * The map options. It also keeps the registered modules, whose public fields it loads and saves
 * with its own in mods/VoxelMods/voxelmap.properties under the game folder.
 */
public class MapOptions implements Settings {
    /**
     * Set by the constructor, so it refers to the most recently constructed options object.
     */
    public static MapOptions instance;
    public bao game;
    public boolean enabled = true;
    public boolean wide = false;
    public boolean plainBackground = false;
    /** 0 off, 1 biome colours only, 2 biome colours over the map. */
    public int biomeOverlay = 0;
    public boolean chunkGrid = false;
    public boolean biomeTint = true;
    public boolean lightmap = true;
    public boolean waterTransparency = true;
    public boolean blockTransparency = true;
    public boolean heightmap = true;
    public boolean slopemap = true;
    public boolean showBeacons = true;
    public boolean showWaypointNames = true;
    /** In blocks; negative means no limit. */
    public int maxWaypointDisplayDistance = 1000;
    /**
     * Starts with this object itself. Load and save both visit its entries in order.
     */
    private final List<Object> modules = new ArrayList<Object>();
    private final File settingsFile;

    public MapOptions() {
        instance = this;
        this.game = bao.B();
        // Resolved under the folder given by the game object's w field.
        this.settingsFile = new File(this.game.w, "mods/VoxelMods/voxelmap.properties");
        this.modules.add(this);
    }

    public void registerModule(Object module) {
        this.modules.add(module);
    }

    public void loadSettings() {
        // With no file yet, the current defaults are written out and there is nothing to read.
        if (!this.settingsFile.exists()) {
            saveSettings();
            return;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(this.settingsFile)) {
            properties.load(in);
            for (Object module : this.modules) {
                for (Field field : settingFields(module)) {
                    // A key missing from the file leaves that field at its current value.
                    String value = properties.getProperty(module.getClass().getSimpleName() + "." + field.getName());
                    if (value != null) {
                        // The final branch is float, because settingFields yields only boolean,
                        // int and float fields. Boolean.parseBoolean gives false for any text but
                        // "true", ignoring case, and never throws.
                        if (field.getType() == boolean.class) {
                            field.setBoolean(module, Boolean.parseBoolean(value));
                        } else if (field.getType() == int.class) {
                            field.setInt(module, Integer.parseInt(value.trim()));
                        } else {
                            field.setFloat(module, Float.parseFloat(value.trim()));
                        }
                    }
                }
            }
        } catch (IOException | IllegalAccessException | NumberFormatException e) {
            // A bad number stops the whole load, so fields set before it keep their new values and
            // later fields keep their old ones.
            System.err.println("Failed to load map settings from " + this.settingsFile + ": " + e);
        }
    }

    public void saveSettings() {
        Properties properties = new Properties();
        try {
            for (Object module : this.modules) {
                for (Field field : settingFields(module)) {
                    // Values are written through String.valueOf, e.g. "true", "1000" or "1.0",
                    // which the parsers in loadSettings read back.
                    properties.setProperty(module.getClass().getSimpleName() + "." + field.getName(), String.valueOf(field.get(module)));
                }
            }
            // Creates mods/VoxelMods if needed, since FileOutputStream does not create folders.
            this.settingsFile.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(this.settingsFile)) {
                properties.store(out, "map settings");
            }
        } catch (IOException | IllegalAccessException e) {
            System.err.println("Failed to save map settings to " + this.settingsFile + ": " + e);
        }
    }

    /**
     * The public, non-static, non-transient boolean, int and float fields of a module.
     */
    private static List<Field> settingFields(Object module) {
        List<Field> fields = new ArrayList<Field>();
        // getFields returns only public fields, inherited ones included, so a private field of a
        // module is never saved.
        for (Field field : module.getClass().getFields()) {
            int modifiers = field.getModifiers();
            Class<?> type = field.getType();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && (type == boolean.class || type == int.class || type == float.class)) {
                fields.add(field);
            }
        }
        return fields;
    }

    public void onScreenClosed() {
        saveSettings();
    }

    @Override
    public String getOptionDisplayString(Option option) {
        // A negative distance shows the translated no-limit text; otherwise it shows metres, e.g.
        // "1000m".
        String value = this.maxWaypointDisplayDistance < 0 ? dd.a("options.minimap.waypoints.infinite") : this.maxWaypointDisplayDistance + "m";
        return dd.a(option.getKey()) + ": " + value;
    }

    /**
     * The waypoint distance slider runs from 0 to 10000 blocks; at its end there is no limit.
     */
    @Override
    public void setOptionFloatValue(Option option, float value) {
        // Example: 0.25 gives 2500 blocks, 0.9999 gives 9999, and 1.0 or more gives -1, no limit.
        this.maxWaypointDisplayDistance = value >= 1.0F ? -1 : (int) (value * 10000.0F);
    }
}
