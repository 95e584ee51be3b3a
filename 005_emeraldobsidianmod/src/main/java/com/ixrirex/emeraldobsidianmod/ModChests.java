/*
 * Adds the mod's armor, swords, scimitars and pickaxes to the loot of dungeon, village blacksmith,
 * mineshaft corridor and stronghold crossing chests through Forge's ChestGenHooks. Each chest type
 * is switched on by its own flag, read from Config by static import, and onlyvannilla also holds
 * back the scimitars and the full armor sets. The method reads both the ModItems fields and the
 * Config flags. It must therefore run after the config is synced and after ModItems.loadItems has
 * created the items, which is the order init uses.
 */
package com.ixrirex.emeraldobsidianmod;

import static com.ixrirex.emeraldobsidianmod.ModItems.*;
import static com.ixrirex.emeraldobsidianmod.gui.Config.*;

import net.minecraft.item.ItemStack;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraftforge.common.ChestGenHooks;

public class ModChests {

    /**
     * Each call appends entries to the shared tables, so a second call would add every entry again
     * and double those items' share of the total weight.
     */
    public static void loadChests(){
        if(lootdungeon){
            // Each entry takes the stack, a minimum and maximum stack size, and a weight. Here
            // boots and helmets roll 1 to 2, and chest and leg pieces exactly 1, all at weight 5,
            // so each item's odds also depend on the weights already in that table.
            ChestGenHooks.getInfo(ChestGenHooks.DUNGEON_CHEST).addItem(new WeightedRandomChestContent(new ItemStack(emeraldboots), 1, 2, 5));
            ChestGenHooks.getInfo(ChestGenHooks.DUNGEON_CHEST).addItem(new WeightedRandomChestContent(new ItemStack(emeraldlegs), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.DUNGEON_CHEST).addItem(new WeightedRandomChestContent(new ItemStack(emeraldchest), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.DUNGEON_CHEST).addItem(new WeightedRandomChestContent(new ItemStack(emeraldhelmet), 1, 2, 5));
            ChestGenHooks.getInfo(ChestGenHooks.DUNGEON_CHEST).addItem(new WeightedRandomChestContent(new ItemStack(obsidianboots), 1, 2, 5));
            ChestGenHooks.getInfo(ChestGenHooks.DUNGEON_CHEST).addItem(new WeightedRandomChestContent(new ItemStack(obsidianlegs), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.DUNGEON_CHEST).addItem(new WeightedRandomChestContent(new ItemStack(obsidianchest), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.DUNGEON_CHEST).addItem(new WeightedRandomChestContent(new ItemStack(obsidianhelmet), 1, 2, 5));
        }
        if(lootsmith) {
            ChestGenHooks.getInfo(ChestGenHooks.VILLAGE_BLACKSMITH).addItem(new WeightedRandomChestContent(new ItemStack(emeraldboots), 1, 2, 5));
            ChestGenHooks.getInfo(ChestGenHooks.VILLAGE_BLACKSMITH).addItem(new WeightedRandomChestContent(new ItemStack(emeraldlegs), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.VILLAGE_BLACKSMITH).addItem(new WeightedRandomChestContent(new ItemStack(emeraldchest), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.VILLAGE_BLACKSMITH).addItem(new WeightedRandomChestContent(new ItemStack(emeraldhelmet), 1, 2, 5));
            ChestGenHooks.getInfo(ChestGenHooks.VILLAGE_BLACKSMITH).addItem(new WeightedRandomChestContent(new ItemStack(obsidianboots), 1, 2, 5));
            ChestGenHooks.getInfo(ChestGenHooks.VILLAGE_BLACKSMITH).addItem(new WeightedRandomChestContent(new ItemStack(obsidianlegs), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.VILLAGE_BLACKSMITH).addItem(new WeightedRandomChestContent(new ItemStack(obsidianchest), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.VILLAGE_BLACKSMITH).addItem(new WeightedRandomChestContent(new ItemStack(obsidianhelmet), 1, 2, 5));
            // Both plain swords are always registered by ModItems, so they need no extra condition
            // here.
            ChestGenHooks.getInfo(ChestGenHooks.VILLAGE_BLACKSMITH).addItem(new WeightedRandomChestContent(new ItemStack(obsidianSword), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.VILLAGE_BLACKSMITH).addItem(new WeightedRandomChestContent(new ItemStack(emeraldSword), 1, 1, 5));
            // ModItems registers the scimitars only when onlyvannilla is false, so their loot
            // entries are gated by the same flag and chests only get items that were registered.
            if(!onlyvannilla) {
                ChestGenHooks.getInfo(ChestGenHooks.VILLAGE_BLACKSMITH).addItem(new WeightedRandomChestContent(new ItemStack(obsidianScimitar), 1, 1, 5));
                ChestGenHooks.getInfo(ChestGenHooks.VILLAGE_BLACKSMITH).addItem(new WeightedRandomChestContent(new ItemStack(emeraldScimitar), 1, 1, 5));
            }
        }
        // Only the pickaxes go into mineshaft corridors, one per stack.
        if(lootmineshaft){
            ChestGenHooks.getInfo(ChestGenHooks.MINESHAFT_CORRIDOR).addItem(new WeightedRandomChestContent(new ItemStack(emeraldPickaxe), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.MINESHAFT_CORRIDOR).addItem(new WeightedRandomChestContent(new ItemStack(obsidianPickaxe), 1, 1, 5));
        }
        // The full armor pieces are likewise registered only when onlyvannilla is false, hence
        // that condition alongside the stronghold flag.
        if(lootstronghold && !onlyvannilla){
            ChestGenHooks.getInfo(ChestGenHooks.STRONGHOLD_CROSSING).addItem(new WeightedRandomChestContent(new ItemStack(emeraldbootsfull), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.STRONGHOLD_CROSSING).addItem(new WeightedRandomChestContent(new ItemStack(emeraldchestfull), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.STRONGHOLD_CROSSING).addItem(new WeightedRandomChestContent(new ItemStack(emeraldlegsfull), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.STRONGHOLD_CROSSING).addItem(new WeightedRandomChestContent(new ItemStack(emeraldhelmetfull), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.STRONGHOLD_CROSSING).addItem(new WeightedRandomChestContent(new ItemStack(obsidianbootsfull), 1, 1,5));
            ChestGenHooks.getInfo(ChestGenHooks.STRONGHOLD_CROSSING).addItem(new WeightedRandomChestContent(new ItemStack(obsidianchestfull), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.STRONGHOLD_CROSSING).addItem(new WeightedRandomChestContent(new ItemStack(obsidianlegsfull), 1, 1, 5));
            ChestGenHooks.getInfo(ChestGenHooks.STRONGHOLD_CROSSING).addItem(new WeightedRandomChestContent(new ItemStack(obsidianhelmetfull), 1, 1, 5));
        }
    }

}
