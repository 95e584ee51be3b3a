/*
 * Registers shaped crafting recipes through one static method, addRecipes, by passing
 * GameRegistry.addRecipe an output ItemStack, then pattern rows, then character-to-ingredient
 * pairs. The method reads Config.onlyvannilla once at the start: the scimitar and "full" armor
 * recipes are registered only when that flag is false. The base armor and tool recipes after that
 * block are registered in every case. Every output is a single item, since each ItemStack is built
 * without a count.
 */
package com.ixrirex.emeraldobsidianmod.recipes;

import com.ixrirex.emeraldobsidianmod.ModItems;
import com.ixrirex.emeraldobsidianmod.gui.Config;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ModRecipes {

	public static void addRecipes(){
		// When Config.onlyvannilla is true, this whole block is skipped and only the recipes after
		// it are added.
		if(!Config.onlyvannilla){
		// Each string is one grid row, and a space is an empty slot; " X","X ","Y " forms a shape
		// two wide and three tall, with X at top right, X at middle left and Y at bottom left.
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldScimitar), " X", "X ", "Y ", 'X', Items.field_151166_bC, 'Y',
				Items.field_151055_y);
		// This mirrored layout is registered as its own recipe with the same output.
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldScimitar), "X ", " X", " Y", 'X', Items.field_151166_bC, 'Y',
				Items.field_151055_y);
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianScimitar), " X", "X ", "Y ", 'X', Blocks.field_150343_Z, 'Y',
				Items.field_151072_bj);
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianScimitar), "X ", " X", " Y", 'X', Blocks.field_150343_Z, 'Y',
				Items.field_151072_bj);
		
		
		// The single row "XYX" surrounds the base piece (Y) with two X items, one on each side.
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldhelmetfull), "XYX",'X', Items.field_151166_bC, 'Y', ModItems.emeraldhelmet);
		// A plus shape: four X items around the base chest in the centre.
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldchestfull), " X ","XYX", " X ",'X', Items.field_151166_bC, 'Y', ModItems.emeraldchest);
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldlegsfull), "XYX",'X', Items.field_151166_bC, 'Y', ModItems.emeraldlegs);
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldbootsfull), "XYX",'X', Items.field_151166_bC, 'Y', ModItems.emeraldboots);
		
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianhelmetfull), "XYX",'X', Items.field_151072_bj, 'Y', ModItems.obsidianhelmet);
		// Z fills the two top corners and X Y X the row below, so this recipe takes three
		// ingredient kinds.
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianchestfull), "Z Z","XYX",'X', Blocks.field_150343_Z, 'Z', Items.field_151065_br, 'Y', ModItems.obsidianchest);
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianlegsfull), "XYX",'X', Blocks.field_150343_Z, 'Y', ModItems.obsidianlegs);
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianbootsfull), "XYX",'X', Blocks.field_150343_Z, 'Y', ModItems.obsidianboots);
		
		
		}
		
		// Base armor, registered whatever the flag says; X counts are helmet 5, chest 8, legs 7,
		// boots 4.
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldhelmet), "XXX", "X X", 'X', Items.field_151166_bC);
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldchest), "X X", "XXX", "XXX", 'X', Items.field_151166_bC);
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldlegs), "XXX", "X X", "X X", 'X', Items.field_151166_bC);
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldboots), "X X", "X X", 'X', Items.field_151166_bC);
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianhelmet), "XXX", "X X", 'X', Blocks.field_150343_Z);
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianchest), "X X", "XXX", "XXX", 'X', Blocks.field_150343_Z);
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianlegs), "XXX", "X X", "X X", 'X', Blocks.field_150343_Z);
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianboots), "X X", "X X", 'X', Blocks.field_150343_Z);
		
		// The axe and hoe are each registered in two mirrored layouts; the axe uses three X and
		// two Y.
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldAxe), "XX", "XY", " Y", 'X', Items.field_151166_bC, 'Y',
				Items.field_151055_y);
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldAxe), "XX", "YX", "Y ", 'X', Items.field_151166_bC, 'Y',
				Items.field_151055_y);

		// A one-column pattern such as the sword or spade can be placed in any column of the grid.
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldSword), "X", "X", "Y", 'X', Items.field_151166_bC, 'Y',
				Items.field_151055_y);

		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldPickaxe), "XXX", " Y ", " Y ", 'X', Items.field_151166_bC,
				'Y', Items.field_151055_y);

		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldHoe), "XX", " Y", " Y", 'X', Items.field_151166_bC, 'Y',
				Items.field_151055_y);
		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldHoe), "XX", "Y ", "Y ", 'X', Items.field_151166_bC, 'Y',
				Items.field_151055_y);

		GameRegistry.addRecipe(new ItemStack(ModItems.emeraldSpade), "X", "Y", "Y", 'X', Items.field_151166_bC, 'Y',
				Items.field_151055_y);
		
		// The obsidian tools repeat the emerald shapes, with Blocks.field_150343_Z as X and
		// Items.field_151072_bj as Y.
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianAxe), "XX", "XY", " Y", 'X', Blocks.field_150343_Z, 'Y',
				Items.field_151072_bj);
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianAxe), "XX", "YX", "Y ", 'X', Blocks.field_150343_Z, 'Y',
				Items.field_151072_bj);

		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianSword), "X", "X", "Y", 'X', Blocks.field_150343_Z, 'Y',
				Items.field_151072_bj);

		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianPickaxe), "XXX", " Y ", " Y ", 'X', Blocks.field_150343_Z,
				'Y', Items.field_151072_bj);
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianHoe), "XX", " Y", " Y", 'X', Blocks.field_150343_Z, 'Y',
				Items.field_151072_bj);
		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianHoe), "XX", "Y ", "Y ", 'X', Blocks.field_150343_Z, 'Y',
				Items.field_151072_bj);

		GameRegistry.addRecipe(new ItemStack(ModItems.obsidianSpade), "X", "Y", "Y", 'X', Blocks.field_150343_Z, 'Y',
				Items.field_151072_bj);

	}
	
}
