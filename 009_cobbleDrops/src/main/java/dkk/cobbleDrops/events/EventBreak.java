/*
 * Replaces the harvest drops of two blocks. For Blocks.field_150347_e it rolls every entry of
 * PostInitDropManager's table separately, then picks one block by a second roll. For
 * Blocks.field_150346_d it picks one of two blocks. Silk-touch breaks and breaks with no harvester
 * drop the block unchanged.
 */
package dkk.cobbleDrops.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import dkk.cobbleDrops.postInit.PostInitDropManager;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.oredict.OreDictionary;

public class EventBreak {
	@SubscribeEvent
	public void eventBreak(BlockEvent.HarvestDropsEvent event) {
		if (event.block == Blocks.field_150347_e) {
			event.drops.clear();
			// Forge applies dropChance to each listed stack, so a value of 1 keeps every drop the
			// code adds.
			event.dropChance = 1;
			if (!event.isSilkTouching && event.harvester != null) {
				// unused slots keep probability 0 and never drop
				for (int j = 0; j < PostInitDropManager.dropNameCobblestone.length; j++)
				{
					if (new Random().nextDouble() < PostInitDropManager.dropProbCobblestone[j])
					{
						event.drops.add(
							OreDictionary.getOres(PostInitDropManager.dropNameCobblestone[j]).toArray(
							new ItemStack[OreDictionary.getOres(PostInitDropManager.dropNameCobblestone[j]).size()])[0].func_77946_l());
					}
				}
				// One roll is split into bands of 1/32, 2/32 and 1/32 (0.03125, then up to
				// 0.09375, then up to 0.125), which leaves 28/32 for the block itself.
				double rand = new Random().nextDouble();
				if (rand < 0.03125)
				{
					event.drops.add(new ItemStack(Blocks.field_150346_d));
				}
				else if (rand < 0.09375)
				{
					event.drops.add(new ItemStack(Blocks.field_150351_n));
				}
				else if (rand <0.125)
				{
					event.drops.add(new ItemStack(Blocks.field_150354_m));
				}
				else
				{
					event.drops.add(new ItemStack(Blocks.field_150347_e));
				}
			} else {
				event.drops.add(new ItemStack(event.block));
			}
		}
		else if (event.block == Blocks.field_150346_d)
		{
			event.drops.clear();
			event.dropChance = 1;
			if (!event.isSilkTouching && event.harvester != null) {
				// The same banding applies here: a 1-in-32 chance of the first block, otherwise
				// the block itself.
				double rand = new Random().nextDouble();
				if (rand < 0.03125)
				{
					event.drops.add(new ItemStack(Blocks.field_150435_aG));
				}
				else
				{
					event.drops.add(new ItemStack(Blocks.field_150346_d));
				}
			} else {
				event.drops.add(new ItemStack(event.block));
			}
		}
	}
}
