/*
 * Ore block shared by the sapphire and ruby ores, requiring a pickaxe of harvest level 2 or
 * higher; it picks its item by comparing itself with the fields in BetterMiningBlocks.
 */
package com.norvinor.bettermining.block;

import com.norvinor.bettermining.item.BetterMiningItems;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class BlockGemOre extends Block
{
		protected BlockGemOre(Material material) 
		{
				super(material);
				this.func_149647_a(CreativeTabs.field_78030_b);
				this.setHarvestLevel("pickaxe", 2);
		}
		
		@Override
		public Item func_180660_a(IBlockState state, Random rand, int fortune) 
		{
				// An instance not stored in either field gets null.
				if(this == BetterMiningBlocks.sapphireOre)
				{
						return BetterMiningItems.sapphire;
				}
				else if (this == BetterMiningBlocks.rubyOre)
			{
				return BetterMiningItems.ruby;
			}else
				return null;
		}
}
