// Stand-in for Minecraft's TileEntityDispenser: the dispenser's nine slots.
package net.minecraft.tileentity;

import java.util.Random;

import net.minecraft.item.ItemStack;

public class TileEntityDispenser extends TileEntity {
	private static final Random RNG = new Random();
	private final ItemStack[] stacks = new ItemStack[9];

	/** getDispenseSlot: a random filled slot, -1 when empty */
	public int func_146017_i() {
		int slot = -1;
		int filled = 0;
		for (int i = 0; i < stacks.length; i++) {
			if (stacks[i] != null && RNG.nextInt(++filled) == 0) {
				slot = i;
			}
		}
		return slot;
	}

	/** getStackInSlot */
	public ItemStack func_70301_a(int slot) {
		return stacks[slot];
	}

	/** setInventorySlotContents */
	public void func_70299_a(int slot, ItemStack stack) {
		stacks[slot] = stack;
	}

	/** addItemStack: into the first empty slot; -1 when full */
	public int func_146019_a(ItemStack stack) {
		for (int i = 0; i < stacks.length; i++) {
			if (stacks[i] == null) {
				stacks[i] = stack;
				return i;
			}
		}
		return -1;
	}
}
