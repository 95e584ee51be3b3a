// Stand-in for Minecraft's WeightedRandomChestContent: a stack that may be put in a chest, in a count range, by weight.
package net.minecraft.util;

import net.minecraft.item.ItemStack;

public class WeightedRandomChestContent extends WeightedRandom.Item {
	/** theItemId */
	public ItemStack field_76297_b;
	/** minStackSize */
	public int field_76295_d;
	/** maxStackSize */
	public int field_76296_e;

	public WeightedRandomChestContent(ItemStack stack, int min, int max, int weight) {
		super(weight);
		this.field_76297_b = stack;
		this.field_76295_d = min;
		this.field_76296_e = max;
	}

	@Override
	public String toString() {
		return field_76297_b.func_77973_b().func_77658_a() + " x" + field_76295_d + "-" + field_76296_e + " weight "
				+ field_76292_a;
	}
}
