/*
 * Creates every item of the mod and registers most of them with Forge's GameRegistry under fixed
 * names, keeping each in a public static field that ModChests, the recipes and the creative tab
 * read. The tool and armor materials are built by EnumHelper in static initializers from Config
 * values, so those values are taken once, when the class is first loaded. loadItems always
 * constructs all items. Registration of the arrows depends on removearrows, and registration of
 * the scimitars and full armor sets depends on onlyvannilla, so a field can hold an item that was
 * never registered.
 */
package com.ixrirex.emeraldobsidianmod;

import static com.ixrirex.emeraldobsidianmod.gui.Config.*;

import com.ixrirex.emeraldobsidianmod.items.ArmorEmeraldFull;
import com.ixrirex.emeraldobsidianmod.items.ArmorObsidianFull;
import com.ixrirex.emeraldobsidianmod.items.Armoremeraldarmor;
import com.ixrirex.emeraldobsidianmod.items.Armorobsidianarmor;
import com.ixrirex.emeraldobsidianmod.items.ItememeraldAxe;
import com.ixrirex.emeraldobsidianmod.items.ItememeraldHoe;
import com.ixrirex.emeraldobsidianmod.items.ItememeraldPickaxe;
import com.ixrirex.emeraldobsidianmod.items.ItememeraldScimitar;
import com.ixrirex.emeraldobsidianmod.items.ItememeraldSpade;
import com.ixrirex.emeraldobsidianmod.items.ItememeraldSword;
import com.ixrirex.emeraldobsidianmod.items.Itememeraldarrow;
import com.ixrirex.emeraldobsidianmod.items.Itememeraldarrowtips;
import com.ixrirex.emeraldobsidianmod.items.ItemobsidianAxe;
import com.ixrirex.emeraldobsidianmod.items.ItemobsidianHoe;
import com.ixrirex.emeraldobsidianmod.items.ItemobsidianPickaxe;
import com.ixrirex.emeraldobsidianmod.items.ItemobsidianScimitar;
import com.ixrirex.emeraldobsidianmod.items.ItemobsidianSpade;
import com.ixrirex.emeraldobsidianmod.items.ItemobsidianSword;
import com.ixrirex.emeraldobsidianmod.items.Itemobsidianarrow;
import com.ixrirex.emeraldobsidianmod.items.Itemobsidianarrowtips;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ModItems {

    // Items
    public static Item emeraldhelmet;
    public static Item emeraldchest;
    public static Item emeraldlegs;
    public static Item emeraldboots;
    /**
     * The full armor set uses its own materials and classes and is registered only when
     * onlyvannilla is false.
     */
    public static Item emeraldhelmetfull;
    public static Item emeraldchestfull;
    public static Item emeraldlegsfull;
    public static Item emeraldbootsfull;
    public static Item obsidianhelmet;
    public static Item obsidianchest;
    public static Item obsidianlegs;
    public static Item obsidianboots;
    public static Item obsidianhelmetfull;
    public static Item obsidianchestfull;
    public static Item obsidianlegsfull;
    public static Item obsidianbootsfull;
    public static Item obsidianPickaxe;
    public static Item obsidianAxe;
    public static Item obsidianSword;
    public static Item obsidianScimitar;
    public static Item obsidianHoe;
    public static Item obsidianSpade;
    public static Item obsidianarrowtips;
    public static Item obsidianarrow;
    public static Item emeraldPickaxe;
    public static Item emeraldAxe;
    public static Item emeraldSword;
    public static Item emeraldHoe;
    public static Item emeraldSpade;
    public static Item emeraldScimitar;
    public static Item emeraldarrowtips;
    public static Item emeraldarrow;

    /**
     * Static initializers run once, at class load, with the Config values current at that moment.
     * Config.syncConfig therefore has to run before anything touches ModItems, and a later config
     * change does not alter these materials. EnumHelper adds each material as a new enum constant
     * under the given name.
     */
    static Item.ToolMaterial obsidianToolMaterial = EnumHelper.addToolMaterial("obsidianToolMaterial", obsidiantoolharvestLevel, obsidiantooldurability, obsidiantoolefficiency, obsidiantooldamage, obsidiantoolenchantability);
    static Item.ToolMaterial emeraldToolMaterial = EnumHelper.addToolMaterial("emeraldToolMaterial", emeraldtoolharvestLevel, emeraldtooldurability, emeraldtoolefficiency, emeraldtooldamage, emeraldtoolenchantability);
    /**
     * Sword materials copy the tool stats but subtract 2.0F from damage: a tool damage of 4.0F
     * gives the sword material 2.0F. Only the scimitars use them; the plain swords take the tool
     * materials.
     */
    static Item.ToolMaterial obsidianSwordMaterial = EnumHelper.addToolMaterial("obsidianSwordMaterial", obsidiantoolharvestLevel, obsidiantooldurability, obsidiantoolefficiency, obsidiantooldamage - 2.0F, obsidiantoolenchantability);
    static Item.ToolMaterial emeraldSwordMaterial = EnumHelper.addToolMaterial("emeraldSwordMaterial", emeraldtoolharvestLevel, emeraldtooldurability, emeraldtoolefficiency, emeraldtooldamage - 2.0F, emeraldtoolenchantability);
    /**
     * The int array gives armor points per piece in helmet, chest, legs, boots order, 15 in total
     * for emerald and 20 for obsidian below. The texture string is the prefix under which this
     * material's armor textures are looked up.
     */
    static ItemArmor.ArmorMaterial emeraldArmorMaterial = EnumHelper.addArmorMaterial("emeraldArmorMaterial", "emeraldobsidianmod:textures/models/armor/emerald", emeraldarmordurability, new int[]{2, 6, 5, 2}, emeraldarmorenchantability);
    /**
     * The full emerald material has the same armor points as the plain set, but its own texture
     * prefix, durability and enchantability from Config.
     */
    static ItemArmor.ArmorMaterial emeraldArmorMaterialfull = EnumHelper.addArmorMaterial("emeraldArmorMaterialfull", "emeraldobsidianmod:textures/models/armor/armormodel", emeraldfullarmordurability, new int[]{2, 6, 5, 2}, emeraldfullarmorenchantability);
    static ItemArmor.ArmorMaterial obsidianArmorMaterial = EnumHelper.addArmorMaterial("obsidianArmorMaterial", "emeraldobsidianmod:textures/models/armor/obsidian", obsidianarmordurability, new int[]{3, 8, 6, 3}, obsidianarmorenchantability);
    static ItemArmor.ArmorMaterial obsidianArmorMaterialfull = EnumHelper.addArmorMaterial("obsidianArmorMaterialfull", "emeraldobsidianmod:textures/models/armor/armorobsidian", obsidianfullarmordurability, new int[]{3, 8, 6, 3}, obsidianfullarmorenchantability);
    /**
     * Must run once, after the config is synced and before recipes, loot and anything else that
     * reads these fields. A second call would build new item objects and register the same names
     * again.
     */
    public static void loadItems(){

        //All arrows and arrowtips
        emeraldarrowtips = new Itememeraldarrowtips();
        obsidianarrowtips = new Itemobsidianarrowtips();
        emeraldarrow = new Itememeraldarrow();
        obsidianarrow = new Itemobsidianarrow();
        // The arrow items are constructed in every case, so their fields are never null, but they
        // are registered only when removearrows is false.
        if(!removearrows){
            GameRegistry.registerItem(emeraldarrowtips, "emeraldarrowtips");
            GameRegistry.registerItem(obsidianarrowtips, "obsidianarrowtips");
            GameRegistry.registerItem(emeraldarrow, "emeraldarrow");
            GameRegistry.registerItem(obsidianarrow, "obsidianarrow");
        }

        // Emerald armor
        emeraldhelmet = new Armoremeraldarmor(emeraldArmorMaterial, 0, "emeraldhelmet");
        // The second constructor argument is the slot index, 0 to 3 for helmet, chest, legs and
        // boots, in the same order as the material's armor array.
        GameRegistry.registerItem(emeraldhelmet, "emeraldhelmet");
        emeraldchest = new Armoremeraldarmor(emeraldArmorMaterial, 1, "emeraldchest");
        GameRegistry.registerItem(emeraldchest, "emeraldchest");
        emeraldlegs = new Armoremeraldarmor(emeraldArmorMaterial, 2, "emeraldlegs");
        GameRegistry.registerItem(emeraldlegs, "emeraldlegs");
        emeraldboots = new Armoremeraldarmor(emeraldArmorMaterial, 3, "emeraldboots");
        GameRegistry.registerItem(emeraldboots, "emeraldboots");

        // Obsidian armor
        obsidianhelmet = new Armorobsidianarmor(obsidianArmorMaterial, 0, "obsidianhelmet");
        GameRegistry.registerItem(obsidianhelmet, "obsidianhelmet");
        obsidianchest = new Armorobsidianarmor(obsidianArmorMaterial, 1, "obsidianchest");
        GameRegistry.registerItem(obsidianchest, "obsidianchest");
        obsidianlegs = new Armorobsidianarmor(obsidianArmorMaterial, 2, "obsidianlegs");
        GameRegistry.registerItem(obsidianlegs, "obsidianlegs");
        obsidianboots = new Armorobsidianarmor(obsidianArmorMaterial, 3, "obsidianboots");
        GameRegistry.registerItem(obsidianboots, "obsidianboots");

        // Obsidian tools
        obsidianPickaxe = new ItemobsidianPickaxe(obsidianToolMaterial);
        // Obsidian tools take their registry name from their own getName(), so renaming it there
        // changes the registered name. The casts are needed because the fields are typed as Item.
        GameRegistry.registerItem(obsidianPickaxe, ((ItemobsidianPickaxe) obsidianPickaxe).getName());
        obsidianAxe = new ItemobsidianAxe(obsidianToolMaterial);
        GameRegistry.registerItem(obsidianAxe, ((ItemobsidianAxe) obsidianAxe).getName());
        obsidianSword = new ItemobsidianSword(obsidianToolMaterial);
        GameRegistry.registerItem(obsidianSword, ((ItemobsidianSword) obsidianSword).getName());
        obsidianHoe = new ItemobsidianHoe(obsidianToolMaterial);
        GameRegistry.registerItem(obsidianHoe, ((ItemobsidianHoe) obsidianHoe).getName());
        obsidianSpade = new ItemobsidianSpade(obsidianToolMaterial);
        GameRegistry.registerItem(obsidianSpade, ((ItemobsidianSpade) obsidianSpade).getName());

        // Emerald tools
        emeraldPickaxe = new ItememeraldPickaxe(emeraldToolMaterial);
        // Emerald tools are registered under literal lowercase names instead.
        GameRegistry.registerItem(emeraldPickaxe, "emeraldpickaxe");
        emeraldAxe = new ItememeraldAxe(emeraldToolMaterial);
        GameRegistry.registerItem(emeraldAxe, "emeraldaxe");
        emeraldSword = new ItememeraldSword(emeraldToolMaterial);
        GameRegistry.registerItem(emeraldSword, "emeraldsword");
        emeraldHoe = new ItememeraldHoe(emeraldToolMaterial);
        GameRegistry.registerItem(emeraldHoe, "emeraldhoe");
        emeraldSpade = new ItememeraldSpade(emeraldToolMaterial);
        GameRegistry.registerItem(emeraldSpade, "emeraldspade");

        // Scimitars use the sword materials with their reduced damage and are created in every
        // case; registration waits for the onlyvannilla check below.
        emeraldScimitar = new ItememeraldScimitar(emeraldSwordMaterial);
        obsidianScimitar = new ItemobsidianScimitar(obsidianSwordMaterial);

        // Full armor pieces pass 4 before the slot index. The obsidian legs are built before the
        // chest piece, which changes nothing because each construction is independent.
        emeraldhelmetfull = new ArmorEmeraldFull(emeraldArmorMaterialfull, 4, 0, "emeraldhelmetfull");
        emeraldchestfull = new ArmorEmeraldFull(emeraldArmorMaterialfull, 4, 1, "emeraldchestfull");
        emeraldlegsfull = new ArmorEmeraldFull(emeraldArmorMaterialfull, 4, 2, "emeraldlegsfull");
        emeraldbootsfull = new ArmorEmeraldFull(emeraldArmorMaterialfull, 4, 3, "emeraldbootsfull");
        obsidianhelmetfull = new ArmorObsidianFull(obsidianArmorMaterialfull, 4, 0, "obsidianhelmetfull");
        obsidianlegsfull = new ArmorObsidianFull(obsidianArmorMaterialfull, 4, 2, "obsidianlegsfull");
        obsidianchestfull = new ArmorObsidianFull(obsidianArmorMaterialfull, 4, 1, "obsidianchestfull");
        obsidianbootsfull = new ArmorObsidianFull(obsidianArmorMaterialfull, 4, 3, "obsidianbootsfull");

        // When onlyvannilla is true, these ten items stay unregistered, and ModChests leaves them
        // out of the loot under the same flag.
        if(! onlyvannilla) {

            GameRegistry.registerItem(emeraldScimitar, "emeraldscimitar");
            GameRegistry.registerItem(obsidianScimitar, ((ItemobsidianScimitar) obsidianScimitar).getName());

            GameRegistry.registerItem(emeraldhelmetfull, "emeraldhelmetfull");
            GameRegistry.registerItem(emeraldchestfull, "emeraldchestfull");
            GameRegistry.registerItem(emeraldlegsfull, "emeraldlegsfull");
            GameRegistry.registerItem(emeraldbootsfull, "emeraldbootsfull");
            GameRegistry.registerItem(obsidianhelmetfull, "obsidianhelmetfull");
            GameRegistry.registerItem(obsidianchestfull, "obsidianchestfull");
            GameRegistry.registerItem(obsidianlegsfull, "obsidianlegsfull");
            GameRegistry.registerItem(obsidianbootsfull, "obsidianbootsfull");
        }
    }
}
