/*
 * Ore block shared by the four lucky ores, requiring a pickaxe of harvest level 2 or higher; each
 * instance identifies itself by comparing with the fields in BetterMiningBlocks to choose a fixed
 * item and a random int.
 */
package com.norvinor.bettermining.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public class BlockLuckyOre extends Block
{
		public BlockLuckyOre(Material material)
		{
				super(material);
				this.func_149647_a(CreativeTabs.field_78030_b);
				this.setHarvestLevel("pickaxe", 2);
		}
		
		@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) 
		{
			if(this == BetterMiningBlocks.luckyCoalOre)
			{
					return Items.field_151044_h;
			}
			else if (this == BetterMiningBlocks.luckyIronOre)
			{
					return Items.field_151042_j;
			}
			else if (this == BetterMiningBlocks.luckyGoldOre)
			{
					return Items.field_151043_k;
			}
			else if (this == BetterMiningBlocks.luckyDiamondOre)
			{
					return Items.field_151045_i;
			}
			else
					return null;
		}
		/**
		 * Returns nextInt(n) + 1, so 1 to 3 for the coal, gold and diamond instances and 1 to 4
		 * for iron; an instance matching no field returns 0, and func_180660_a returns null for
		 * it.
		 */
		@Override
		public int func_149745_a(Random rand)
		{
				if(this == BetterMiningBlocks.luckyCoalOre)
				{
						return (rand.nextInt(3) + 1);
				}
				else if (this == BetterMiningBlocks.luckyIronOre)
				{
						return (rand.nextInt(4) + 1);
				}
				else if (this == BetterMiningBlocks.luckyGoldOre)
				{
						return (rand.nextInt(3) + 1);
				}
				else if (this == BetterMiningBlocks.luckyDiamondOre)
				{
						return (rand.nextInt(3) + 1);
				}
				else
						return 0;
				
		}
}
