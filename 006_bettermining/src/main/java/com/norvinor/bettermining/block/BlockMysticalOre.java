/*
 * Ore block returning a randomly chosen item from a nine-way weighted table; unlike the other ore
 * classes here it sets no harvest level.
 */
package com.norvinor.bettermining.block;

import com.norvinor.bettermining.item.BetterMiningItems;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public class BlockMysticalOre extends Block 
{
		protected BlockMysticalOre(Material material) 
		{
			super(material);
			this.func_149647_a(CreativeTabs.field_78030_b);
		}
		
		@Override
		public Item func_180660_a(IBlockState state, Random rand, int drop) 
		{
			// Rolls 1 to 4 and 6 to 8 each give their item 1/9 of the time, since rand.nextInt(1)
			// is always 0. Rolls 0 and 5 need a further coin flip; when it fails, no later test
			// matches, so the final branch gets 1/18 + 1/18 = 1/9.
			drop = rand.nextInt(9);
			if(drop == 0 && rand.nextInt(2) == 0)
					{
						return Items.field_151045_i;
					}
					else if(drop == 1)
					{
						return Items.field_151043_k;
					}
					else if(drop == 2)
					{
						return Items.field_151042_j;
					}
					else if(drop == 3 && rand.nextInt(1) == 0)
					{
						return BetterMiningItems.ruby;
					}
					else if(drop == 4 && rand.nextInt(1) == 0)
					{
						return BetterMiningItems.sapphire;
					}
					else if (drop == 5 && rand.nextInt(2) == 0)
					{
						return Items.field_151166_bC;
					}else if (drop == 6)
					{
						return Items.field_151044_h;
					}else if (drop == 7)
					{
							return Items.field_151137_ax;
					}else if (drop == 8)
					{
						return Items.field_151128_bU;
					}
					else
					{
						return Items.field_151123_aH;
					}
				
				}
}
