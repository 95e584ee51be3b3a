/*
 * Registers every crafting and smelting recipe through Forge's GameRegistry: shaped recipes give
 * rows of a grid as strings followed by character-to-item pairs, the shapeless flare recipe takes
 * its two inputs in any arrangement, and two smelting entries turn the gem ore blocks into gems.
 * It reads item and block fields, so it must run after both have been initialized.
 */
package com.norvinor.bettermining.handler;

import com.norvinor.bettermining.block.BetterMiningBlocks;
import com.norvinor.bettermining.item.BetterMiningItems;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class BetterMiningRecipes 
{
		/**
		 * Each call produces one of the output item; a space in a pattern row marks a slot that
		 * must stay empty, and every character used in the rows needs a matching key pair.
		 */
		public static void recipes()
		{
				//Recipe for the Grappling Hook
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.grappleHook), new Object[]{"RR ", "RS ", "  S", 'S', Items.field_151055_y, 'R', Items.field_151042_j});
				//Recipe for the flare shells
				GameRegistry.addShapelessRecipe(new ItemStack(BetterMiningItems.flare), new Object[]{new ItemStack(Items.field_151137_ax), new ItemStack(Items.field_151016_H)});
				//Recipe for flare gun
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.flareGun), new Object[]{"IIR", " RS", "  S", 'I', Items.field_151042_j, 'R', Items.field_151137_ax, 'S', Items.field_151055_y});
				//Recipe for minerHelmet
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.minerHelmet), new Object[]{" T ", "RHR", 'T', Blocks.field_150478_aa, 'R', Items.field_151137_ax, 'H', Items.field_151028_Y});

				//Recipes for Ruby tools and weapons (mirrored variants included for axes and hoes)
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.rubyAxe), new Object[] {"RR ", "RS ", " S ", 'S', Items.field_151055_y, 'R', BetterMiningItems.ruby});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.rubyAxe), new Object[] {" RR", " SR", " S ", 'S', Items.field_151055_y, 'R', BetterMiningItems.ruby});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.sapphireAxe), new Object[]  { " RR", " SR", " S ", 'S', Items.field_151055_y, 'R', BetterMiningItems.sapphire});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.sapphireAxe), new Object[]  {"RR ", "RS ", " S ", 'S', Items.field_151055_y, 'R', BetterMiningItems.sapphire});
				// Single-column patterns like this sword fit in any of the three columns.
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.rubySword), new Object[] {"R", "R", "S", 'S', Items.field_151055_y, 'R', BetterMiningItems.ruby});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.sapphireSword), new Object[] {"R", "R", "S", 'S', Items.field_151055_y, 'R', BetterMiningItems.sapphire});
				// Pickaxe: three gems across the top and a two-stick handle down the middle.
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.rubyPickaxe), new Object[] {"RRR", " S ", " S ", 'S', Items.field_151055_y, 'R', BetterMiningItems.ruby});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.sapphirePickaxe), new Object[] {"RRR", " S ", " S ", 'S', Items.field_151055_y, 'R', BetterMiningItems.sapphire});
				// The two hoe patterns differ only in which column the sticks sit in.
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.sapphireHoe), new Object[] {"RR", "S ", "S ", 'S', Items.field_151055_y, 'R', BetterMiningItems.sapphire});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.sapphireHoe), new Object[] {"RR", " S", " S", 'S', Items.field_151055_y, 'R', BetterMiningItems.sapphire});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.rubyHoe), new Object[] {"RR", "S ", "S ", 'S', Items.field_151055_y, 'R', BetterMiningItems.ruby});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.rubyHoe), new Object[] {"RR", " S", " S", 'S', Items.field_151055_y, 'R', BetterMiningItems.ruby});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.sapphireShovel), new Object[] {"R", "S", "S", 'S', Items.field_151055_y, 'R', BetterMiningItems.sapphire});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.rubyShovel), new Object[] {"R", "S", "S", 'S', Items.field_151055_y, 'R', BetterMiningItems.ruby});
				//Recipes for Emerald tools and weapons
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.emeraldAxe), new Object[]{"RR ", "RS ", " S ", 'S', Items.field_151055_y, 'R', Items.field_151166_bC});
				// Emerald tools repeat the ruby and sapphire shapes with Items.field_151166_bC as
				// the material, which is also one of the items BlockChanceOre and BlockMysticalOre
				// can return.
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.emeraldAxe), new Object[]{" RR", " SR", " S ", 'S', Items.field_151055_y, 'R', Items.field_151166_bC});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.emeraldSword), new Object[] {"R", "R", "S", 'S', Items.field_151055_y, 'R', Items.field_151166_bC});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.emeraldPickaxe), new Object[] {"RRR", " S ", " S ", 'S', Items.field_151055_y, 'R', Items.field_151166_bC});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.emeraldHoe), new Object[] {"RR", "S ", "S ", 'S', Items.field_151055_y, 'R', Items.field_151166_bC});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.emeraldHoe), new Object[] {"RR", " S", " S", 'S', Items.field_151055_y, 'R', Items.field_151166_bC});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.emeraldShovel), new Object[] {"R", "S", "S", 'S', Items.field_151055_y, 'R', Items.field_151166_bC});
				//Emerald Armor
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.emeraldHelm), new Object[] {"EEE", "E E", 'E', Items.field_151166_bC});
				// Armor material counts: helmet 5, chestplate 8, leggings 7, boots 4; the helmet
				// and boots use two-row patterns, so each fits two vertical positions.
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.emeraldChestplate), new Object[] {"E E", "EEE", "EEE", 'E', Items.field_151166_bC});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.emeraldLeggings), new Object[] {"EEE", "E E", "E E", 'E', Items.field_151166_bC});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.emeraldBoots), new Object[] {"E E", "E E", 'E', Items.field_151166_bC});


				//Ruby armor recipes
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.rubyHelm), new Object[]  {"EEE", "E E", 'E', BetterMiningItems.ruby});
				// Ruby armor uses the same four patterns as the emerald set, keyed to the ruby
				// item.
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.rubyChestplate), new Object[]  {"E E", "EEE", "EEE", 'E', BetterMiningItems.ruby});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.rubyLeggings), new Object[]  {"EEE", "E E", "E E", 'E', BetterMiningItems.ruby});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.rubyBoots), new Object[]  {"E E", "E E", 'E', BetterMiningItems.ruby});

				//Sapphire Armor Recipes
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.sapphireHelm), new Object[]  {"EEE", "E E", 'E', BetterMiningItems.sapphire});
				// Same four patterns again, keyed to the sapphire item.
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.sapphireChestplate), new Object[]  {"E E", "EEE", "EEE", 'E', BetterMiningItems.sapphire});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.sapphireLeggings), new Object[]  {"EEE", "E E", "E E", 'E', BetterMiningItems.sapphire});
				GameRegistry.addRecipe(new ItemStack(BetterMiningItems.sapphireBoots), new Object[]  {"E E", "E E", 'E', BetterMiningItems.sapphire});

				//Smelting Recipes for Gems!
				GameRegistry.addSmelting(BetterMiningBlocks.sapphireOre, new ItemStack(BetterMiningItems.sapphire), 0.5F);
				GameRegistry.addSmelting(BetterMiningBlocks.rubyOre, new ItemStack(BetterMiningItems.ruby), 0.5F);


		}
}
