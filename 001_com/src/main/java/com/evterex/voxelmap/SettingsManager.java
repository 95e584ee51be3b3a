/*
 * Keeps a list of settings objects and one properties file for all of them. register adds an
 * object and at once overwrites its eligible fields with any values the file holds, so an object
 * must be fully built before it is registered. saveAll rebuilds the whole file from the current
 * field values of every registered object. Both use fields() to pick the same set of public fields
 * and key() to name them, which is what lets a saved file load back.
 */
package com.evterex.voxelmap;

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

/**
 * Saves the public fields (numbers, booleans, strings) of each registered settings object to one
 * properties file, as "Class.field=value", and loads them back when an object is registered.
 */
public class SettingsManager
{
    private final File file;
    private final List<Object> sections = new ArrayList<Object>();

    public SettingsManager(File file)
    {
        this.file = file;
    }

    public void register(Object section)
    {
        this.sections.add(section);
        // With no file yet, the object keeps its defaults; it is still listed so that saveAll
        // writes it.
        if (!this.file.isFile())
        {
            return;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(this.file))
        {
            properties.load(in);
            for (Field field : fields(section))
            {
                String value = properties.getProperty(key(section, field));
                if (value != null)
                {
                    // A bad value stops the loop. Fields set before it keep their loaded values
                    // and the rest keep their defaults. NumberFormatException is an
                    // IllegalArgumentException, so it is caught here.
                    field.set(section, parse(field.getType(), value));
                }
            }
        }
        catch (IOException | IllegalAccessException | IllegalArgumentException e)
        {
            System.err.println("VoxelMap: could not read " + this.file + ": " + e);
        }
    }

    public void saveAll()
    {
        Properties properties = new Properties();
        try
        {
            // Each save starts from an empty Properties, so the file holds only the keys of
            // objects registered in this run.
            for (Object section : this.sections)
            {
                for (Field field : fields(section))
                {
                    properties.setProperty(key(section, field), String.valueOf(field.get(section)));
                }
            }
            // The parent folders are created first, so the first save works on a fresh install.
            this.file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(this.file))
            {
                properties.store(out, "VoxelMap settings");
            }
        }
        catch (IOException | IllegalAccessException e)
        {
            System.err.println("VoxelMap: could not save " + this.file + ": " + e);
        }
    }

    private static String key(Object section, Field field)
    {
        // An example key is "MapSettings.showBeacons".
        return section.getClass().getSimpleName() + "." + field.getName();
    }

    private static List<Field> fields(Object section)
    {
        List<Field> result = new ArrayList<Field>();
        for (Field field : section.getClass().getFields())
        {
            int mod = field.getModifiers();
            // Transient fields are skipped, which keeps MapSettings.minecraft out of the file;
            // getFields yields only public fields, inherited ones included.
            if (!Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !Modifier.isTransient(mod)
                    && (field.getType().isPrimitive() || field.getType() == String.class))
            {
                result.add(field);
            }
        }
        return result;
    }

    private static Object parse(Class<?> type, String value)
    {
        // parseBoolean gives false for anything other than "true" in any letter case.
        if (type == boolean.class) return Boolean.parseBoolean(value);
        if (type == int.class) return Integer.parseInt(value);
        if (type == float.class) return Float.parseFloat(value);
        if (type == double.class) return Double.parseDouble(value);
        if (type == long.class) return Long.parseLong(value);
        return value;
    }
}
