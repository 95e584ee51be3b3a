// Stand-in for Forge 1.7.10's BlockEvent: posted by the game when a block's drops are worked out.
package net.minecraftforge.event.world;

import java.util.ArrayList;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Holds only the block, whereas Forge's also carries world, coordinates, metadata and fortune
 * level.
 */
public class BlockEvent extends Event {
	public final Block block;

	public BlockEvent(Block block) {
		this.block = block;
	}

	public static class HarvestDropsEvent extends BlockEvent {
		public final ArrayList<ItemStack> drops;
		public float dropChance;
		public final boolean isSilkTouching;
		public final EntityPlayer harvester;

		public HarvestDropsEvent(Block block, ArrayList<ItemStack> drops, float dropChance, boolean isSilkTouching,
				EntityPlayer harvester) {
			super(block);
			this.drops = drops;
			this.dropChance = dropChance;
			this.isSilkTouching = isSilkTouching;
			this.harvester = harvester;
		}
	}
}
