/*
 * Holds the mod's eight ore blocks in static fields: init builds each one through a chain of
 * setters, register passes each to RegisterHelper for registration, and registerRenders passes
 * each for rendering. init has to run before the other two, which read the fields and would pass
 * null otherwise. The block classes also compare themselves against these fields to choose their
 * drops.
 */
package com.norvinor.bettermining.block;

import com.norvinor.bettermining.help.RegisterHelper;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BetterMiningBlocks 
{
		//Blocks Need to be Coded Here
		public static Block luckyCoalOre;
		public static Block luckyIronOre;
		public static Block luckyGoldOre;
		public static Block luckyDiamondOre;
		public static Block chanceOre;
		public static Block mysticalOre;
		public static Block sapphireOre;
		public static Block rubyOre;
		/**
		 * Each chained call returns the block, so a single expression builds and configures it;
		 * the four lucky ores share identical settings plus a func_149715_a(1.0F) call the other
		 * four lack.
		 */
		public static void init() 
		{
				//Blocks Need to be Initialized Here
				//Lucky Ores Initialization
				luckyCoalOre = new BlockLuckyOre(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(Block.field_149769_e).func_149715_a(1.0F).func_149663_c("luckyCoalOre");
				luckyIronOre = new BlockLuckyOre(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(Block.field_149769_e).func_149715_a(1.0F).func_149663_c("luckyIronOre");
				luckyGoldOre = new BlockLuckyOre(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(Block.field_149769_e).func_149715_a(1.0F).func_149663_c("luckyGoldOre");
				luckyDiamondOre = new BlockLuckyOre(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(Block.field_149769_e).func_149715_a(1.0F).func_149663_c("luckyDiamondOre");
				//non Lucky Ores Initialization
				sapphireOre = new BlockGemOre(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(Block.field_149769_e).func_149663_c("sapphireOre");
				rubyOre = new BlockGemOre(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(Block.field_149769_e).func_149663_c("rubyOre");
				mysticalOre = new BlockMysticalOre(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(Block.field_149769_e).func_149663_c("mysticalOre");
				chanceOre = new BlockChanceOre(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F).func_149672_a(Block.field_149769_e).func_149663_c("chanceOre");
		}
		
		/**
		 * Registers all eight blocks once each; the order here differs from the field order but
		 * matches registerRenders.
		 */
		public static void register() 
		{
				//Blocks need to be Registered Here
				RegisterHelper.registerBlock(luckyCoalOre);
				RegisterHelper.registerBlock(luckyIronOre);
				RegisterHelper.registerBlock(luckyGoldOre);
				RegisterHelper.registerBlock(luckyDiamondOre);
				RegisterHelper.registerBlock(rubyOre);
				RegisterHelper.registerBlock(sapphireOre);
				RegisterHelper.registerBlock(mysticalOre);
				RegisterHelper.registerBlock(chanceOre);
			
		}
		
		public static void registerRenders() 
		{
				//Block Renderers need to be Defined Here
				RegisterHelper.registerBlockRender(luckyCoalOre);
				RegisterHelper.registerBlockRender(luckyIronOre);
				RegisterHelper.registerBlockRender(luckyGoldOre);
				RegisterHelper.registerBlockRender(luckyDiamondOre);
				RegisterHelper.registerBlockRender(rubyOre);
				RegisterHelper.registerBlockRender(sapphireOre);
				RegisterHelper.registerBlockRender(mysticalOre);
				RegisterHelper.registerBlockRender(chanceOre);
		}
}
