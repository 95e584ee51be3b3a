/*
 * Ore block that returns a weighted random item and, one time in ten, calls the world's
 * func_72876_a at its own position; harvesting needs a pickaxe of level 2 or higher.
 */
package com.norvinor.bettermining.block;

import com.norvinor.bettermining.item.BetterMiningItems;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockChanceOre extends Block
{
		protected BlockChanceOre(Material material)
		{
				super(material);
				this.func_149647_a(CreativeTabs.field_78030_b);
				this.setHarvestLevel("pickaxe", 2);
		}
		
		@Override
		public Item func_180660_a(IBlockState state, Random rand, int drop) 
		{
				// The incoming int is overwritten with a roll of 0 to 5. Rolls 1 to 4 each give
				// their item 1/6 of the time, as rand.nextInt(1) is always 0. Rolls 0 and 5 also
				// need a coin flip; a miss falls to the last branch, so field_151137_ax comes out
				// 1/6 of the time.
				drop = rand.nextInt(6);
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
				}else
				{
						return Items.field_151137_ax;
				}
		}
		
		@Override
		public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player)
		{
				int chance = world.field_73012_v.nextInt(10);
				
				// one in ten harvests explodes, on the server, which sends the explosion to the clients
				if (chance < 1 && !world.field_72995_K)
				{
						world.func_72876_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 3F, true);
				}
		}
}
