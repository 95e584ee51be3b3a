// Stand-in for Minecraft's IRecipe: a crafting recipe on a 3x3 grid (row-major, null for an empty slot).
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public interface IRecipe {
	boolean matches(ItemStack[] grid);

	/** getRecipeOutput */
	ItemStack func_77571_b();
}
