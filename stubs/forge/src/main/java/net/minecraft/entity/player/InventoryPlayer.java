// Stand-in for Minecraft's InventoryPlayer: 36 main slots and 4 armour slots (0 boots .. 3 helmet).
package net.minecraft.entity.player;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class InventoryPlayer {
	/** mainInventory */
	public ItemStack[] field_70462_a = new ItemStack[36];
	/** armorInventory */
	public ItemStack[] field_70460_b = new ItemStack[4];
	/** currentItem: the selected hotbar slot */
	public int field_70461_c;
	/** player */
	public EntityPlayer field_70458_d;

	public InventoryPlayer(EntityPlayer player) {
		this.field_70458_d = player;
	}

	/** consumeInventoryItem: takes one of the item from the first stack that holds it */
	public boolean func_146026_a(Item item) {
		for (int i = 0; i < field_70462_a.length; i++) {
			if (field_70462_a[i] != null && field_70462_a[i].func_77973_b() == item) {
				if (--field_70462_a[i].field_77994_a <= 0) {
					field_70462_a[i] = null;
				}
				return true;
			}
		}
		return false;
	}

	/** decrementAnimations: the per-tick update of every carried stack and (Forge) of the worn armour */
	public void func_70429_k() {
		for (int i = 0; i < field_70462_a.length; i++) {
			if (field_70462_a[i] != null) {
				field_70462_a[i].func_77945_a(field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
			}
		}
		for (ItemStack armor : field_70460_b) {
			if (armor != null) {
				armor.func_77973_b().onArmorTick(field_70458_d.field_70170_p, field_70458_d, armor);
			}
		}
	}
}
