/*
 * Holds the mod's tunable tool, armor, particle, item-removal and loot settings as public static
 * fields, and syncConfig fills them from the Forge Configuration held in
 * emeraldobsidianmod.configFile. The fields keep their initial values until syncConfig runs, so
 * configFile must already exist and be loaded before the call. syncConfig first sets up comments
 * for the sub-categories, then reads each entry with a default, description and allowed range, and
 * flags whether a change needs a game or world restart. It ends by writing the file back only if
 * something changed, which is how missing entries get written to disk with their defaults.
 */
package com.ixrirex.emeraldobsidianmod.gui;

import com.ixrirex.emeraldobsidianmod.emeraldobsidianmod;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public class Config {
    /**
     * Initial values apply only before syncConfig runs; after it, each field holds the stored
     * entry, or the default passed to getInt/getDouble/getBoolean when the stored text can't be
     * parsed.
     */
    public static int emeraldtooldurability = 1000;
    public static int emeraldtoolharvestLevel = 3;
    public static float emeraldtoolefficiency = 18.0f;
    public static float emeraldtooldamage = 2.0f;
    public static int emeraldtoolenchantability = 40;

    public static int emeraldarmorenchantability = 40;
    public static int emeraldfullarmorenchantability = 40;
    public static int emeraldarmordurability = 30;
    public static int emeraldfullarmordurability = 30;

    public static float obsidiantooldamage = 4.0f;
    public static int obsidiantoolenchantability = 5;
    public static float obsidiantoolefficiency = 8.0f;
    public static int obsidiantoolharvestLevel = 3;
    public static int obsidiantooldurability = 1951;

    public static int obsidianarmorenchantability = 5;
    public static int obsidianfullarmorenchantability = 5;
    public static int obsidianarmordurability = 30;
    public static int obsidianfullarmordurability = 35;

    /**
     * These three flags are read from the obsidian armor category and, unlike the numeric stats,
     * are marked as needing only a world restart.
     */
    public static boolean armorparticle = true;
    public static boolean firerisist = true;
    public static boolean firerisistfull = true;

    /**
     * Read straight from the general category rather than from a sub-category, so they sit at the
     * top level of that category.
     */
    public static boolean onlyvannilla = false;
    public static boolean removearrows = false;

    /**
     * Each loot flag comes from the "Dungeon loot options" sub-category and defaults to true.
     */
    public static boolean lootsmith = true;
    public static boolean lootmineshaft = true;
    public static boolean lootdungeon = true;
    public static boolean lootstronghold = true;

    /**
     * Calling it again is harmless: get returns the existing entry, so the fields are simply
     * refreshed from the current configFile contents.
     */
    public static void syncConfig(){
        // Joining with "." makes Forge treat each name as a child of general, e.g. "general" + "."
        // + "obsidian tool options" gives a sub-category nested under general. CATEGORY_GENERAL is
        // a static constant read through the instance.
        String obsidiantab =  emeraldobsidianmod.configFile.CATEGORY_GENERAL+ "." + "obsidian tool options";
        String loottab =  emeraldobsidianmod.configFile.CATEGORY_GENERAL+ "." + "Dungeon loot options";
        String emeraldtab =  emeraldobsidianmod.configFile.CATEGORY_GENERAL+ "." + "emerald tool options";
        String obsidianarmortab =  emeraldobsidianmod.configFile.CATEGORY_GENERAL+ "." + "obsidian armor options";
        String emeraldarmortab =  emeraldobsidianmod.configFile.CATEGORY_GENERAL+ "." + "emerald armor options";

        // Category comments are stored with the category and written above it in the file when
        // save runs.
        emeraldobsidianmod.configFile.addCustomCategoryComment(obsidianarmortab, "all stats for the obsidian armor types.");
        emeraldobsidianmod.configFile.addCustomCategoryComment(emeraldarmortab, "all stats for the emerald armor types.");

        emeraldobsidianmod.configFile.addCustomCategoryComment(obsidiantab, "all stats for the obsidian tools and weapons.");
        emeraldobsidianmod.configFile.addCustomCategoryComment(emeraldtab, "all stats for the emerald tools and weapons.");

        emeraldobsidianmod.configFile.addCustomCategoryComment(loottab, "all stats for dungeon loot.");

        // get returns the stored property or creates one with default 1000; the
        // 0..Integer.MAX_VALUE range is kept as metadata on the property for the config GUI.
        Property prop = emeraldobsidianmod.configFile.get(emeraldtab, "Emerald Tools Durability", 1000,
                "The maximum Durability of all Emerald Tools.", 0, Integer.MAX_VALUE);
        // Marks the entry so the config GUI reports that a change needs a full game restart.
        prop.setRequiresMcRestart(true);
        // getInt(1000) returns the stored value, falling back to 1000 if the text isn't a valid
        // integer.
        emeraldtooldurability = prop.getInt(1000);

        prop = emeraldobsidianmod.configFile.get(emeraldtab, "Emerald Tools Enchantability", 40,
                "The enchantability level of all Emerald Tools.", 0, Integer.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        emeraldtoolenchantability = prop.getInt(40);

        prop = emeraldobsidianmod.configFile.get(emeraldtab, "Emerald Tools HarvestLevel", 3,
                "The Harvest Level of all Emerald Tools.", 0, Integer.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        emeraldtoolharvestLevel = prop.getInt(3);

        // Because the maximum is a float, this call resolves to the double overload; the int 18
        // and 0 widen to 18.0 and 0.0, so the entry is stored as a double.
        prop = emeraldobsidianmod.configFile.get(emeraldtab, "Emerald Tools Efficiency", 18,
                "The Efficiency level of all Emerald Tools.", 0, Float.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        // The double is narrowed to float; the Float.MAX_VALUE upper bound matches the range a
        // float field can hold.
        emeraldtoolefficiency = (float) prop.getDouble(18.0);

        // Same double overload as the efficiency entry, with explicit double literals.
        prop = emeraldobsidianmod.configFile.get(emeraldtab, "Emerald Tools Damage",2.0,
                "The Damage of all Emerald Tools against mobs.", 0.0, Float.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        emeraldtooldamage = (float) prop.getDouble(2.0);


        // The obsidian tool block mirrors the emerald one, only with its own category and
        // defaults.
        prop = emeraldobsidianmod.configFile.get(obsidiantab, "Obsidian Tools Durability", 1951,
                "The maximum Durability of all Obsidian Tools.", 0, Integer.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        obsidiantooldurability = prop.getInt(1951);

        prop = emeraldobsidianmod.configFile.get(obsidiantab, "Obsidian Tools Enchantability", 5,
                "The enchantability level of all Obsidian Tools.", 0, Integer.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        obsidiantoolenchantability = prop.getInt(5);

        prop = emeraldobsidianmod.configFile.get(obsidiantab, "Obsidian Tools HarvestLevel", 3,
                "The Harvest Level of all Obsidian Tools.", 0, Integer.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        obsidiantoolharvestLevel = prop.getInt(3);

        prop = emeraldobsidianmod.configFile.get(obsidiantab, "Obsidian Tools Efficiency", 8.0,
                "The Efficiency level of all Obsidian Tools.", 0.0, Float.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        obsidiantoolefficiency = (float) prop.getDouble(8.0);

        prop = emeraldobsidianmod.configFile.get(obsidiantab, "Obsidian Tools Damage", 4.0,
                "The Damage of all Obsidian Tools against mobs.",0.0, Float.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        obsidiantooldamage = (float) prop.getDouble(4.0);

        // The armor durability defaults here are what getInt falls back on, so an unparsable entry
        // becomes 23 rather than the field's initial 30.
        prop = emeraldobsidianmod.configFile.get(emeraldarmortab, "Emerald Armor Durability", 23,
                "The maximum Durability of all Emerald Armor parts. NOTE: mutiply by 55 to get the closest real value.",0, Integer.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        emeraldarmordurability = prop.getInt(23);

        prop = emeraldobsidianmod.configFile.get(emeraldarmortab, "Reinforced Emerald Armor Durability", 30,
                "The maximum Durability of all Reinforced Emerald Armor parts. NOTE: mutiply by 55 to get the closest real value.",0, Integer.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        emeraldfullarmordurability = prop.getInt(30);

        prop = emeraldobsidianmod.configFile.get(emeraldarmortab, "Emerald Armor Enchantability", 40,
                "The enchantability level of all Emerald armor parts.", 0, Integer.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        emeraldarmorenchantability = prop.getInt(40);

        prop = emeraldobsidianmod.configFile.get(emeraldarmortab, "Emerald Reinforced Armor Enchantability", 40,
                "The enchantability level of all Reinforced Emerald armor parts.", 0, Integer.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        emeraldfullarmorenchantability = prop.getInt(40);

        prop = emeraldobsidianmod.configFile.get(obsidianarmortab, "Obsidian Armor Durability", 30,
                "The maximum Durability of all Obsidian Armor parts. NOTE: mutiply by 55 to get the closest real value.",0, Integer.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        obsidianarmordurability = prop.getInt(30);

        prop = emeraldobsidianmod.configFile.get(obsidianarmortab, "Reinforced Obsidian Armor Durability", 35,
                "The maximum Durability of all Reinforced Obsidian Armor parts. NOTE: mutiply by 55 to get the closest real value.",0, Integer.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        obsidianfullarmordurability = prop.getInt(35);

        prop = emeraldobsidianmod.configFile.get(obsidianarmortab, "Obsidian Armor Enchantability", 5,
                "The enchantability level of all Obsidian armor parts.", 0, Integer.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        obsidianarmorenchantability = prop.getInt(5);

        prop = emeraldobsidianmod.configFile.get(obsidianarmortab, "Reinforced Obsidian Armor Enchantability", 5,
                "The enchantability level of all Reinforced Obsidian armor parts.", 0, Integer.MAX_VALUE);
        prop.setRequiresMcRestart(true);
        obsidianfullarmorenchantability = prop.getInt(5);

        // Booleans are read with the overload that takes no range; getBoolean(true) falls back to
        // true if the stored text isn't a boolean.
        prop = emeraldobsidianmod.configFile.get(obsidianarmortab, "Fire Spirites", true,
                "The fire spirites left and right will be gone from the reinforced armor, if it's false.");
        // A world restart, not a game restart, is flagged for this and the two fire-resistance
        // entries below.
        prop.setRequiresWorldRestart(true);
        armorparticle = prop.getBoolean(true);

        prop = emeraldobsidianmod.configFile.get(obsidianarmortab, "Fire Resistance armor", true,
                "The fire  Resistance will be gone from the normal armor.  if it's false.");
        prop.setRequiresWorldRestart(true);
        firerisist = prop.getBoolean(true);

        prop = emeraldobsidianmod.configFile.get(obsidianarmortab, "Fire Resistance reinforced armor", true,
                "The fire  Resistance will be gone from the reinforced armor.  if it's false.");
        prop.setRequiresWorldRestart(true);
        firerisistfull = prop.getBoolean(true);

        // Placed in general itself, so in the config GUI it appears beside the sub-categories
        // rather than inside one.
        prop = emeraldobsidianmod.configFile.get(emeraldobsidianmod.configFile.CATEGORY_GENERAL, "Only vanilla",false,
                "If this is set true, than every non vanilla item will be gone." +
                        "Non vannilla: full emerald/obsidian amor and the scimitars." +
                        " Warning if this is true then you will lose all items that are mentioned!");
        prop.setRequiresMcRestart(true);
        onlyvannilla = prop.getBoolean(false);

        prop = emeraldobsidianmod.configFile.get(emeraldobsidianmod.configFile.CATEGORY_GENERAL, "Remove arrows",false,
                "If this is set true, the obsidian and emerald arrow will be removed. also all parts required to make them. " +
                        "Warning if this is true then you will lose all items that are mentioned!");
        prop.setRequiresMcRestart(true);
        removearrows = prop.getBoolean(false);

        // The four loot entries share the loot sub-category and each needs a game restart when
        // changed.
        prop = emeraldobsidianmod.configFile.get(loottab, "Loot Smith",true,
                "If this is true, this mod items will spawn in Village chests.");
        prop.setRequiresMcRestart(true);
        lootsmith = prop.getBoolean(true);

        prop = emeraldobsidianmod.configFile.get(loottab, "Loot Dungeon",true,
                "If this is true, this mod items will spawn in Dungeon chests.");
        prop.setRequiresMcRestart(true);
        lootdungeon = prop.getBoolean(true);

        prop = emeraldobsidianmod.configFile.get(loottab, "Loot Mineshaft",true,
                "If this is true, this mod items will spawn in Mineshaft chests.");
        prop.setRequiresMcRestart(true);
        lootmineshaft = prop.getBoolean(true);

        prop = emeraldobsidianmod.configFile.get(loottab, "Loot Stronghold",true,
                "If this is true, this mod items will spawn in Stronghold chests.");
        prop.setRequiresMcRestart(true);
        lootstronghold = prop.getBoolean(true);

        // hasChanged is set when get created a missing entry or a value was altered, so an
        // unchanged file is not rewritten, while on first run the file is saved with every default
        // and comment.
        if (emeraldobsidianmod.configFile.hasChanged()) {
            emeraldobsidianmod.configFile.save();
        }

    
    }
}
