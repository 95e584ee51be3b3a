// Stand-in for Minecraft's ShapelessRecipes: the ingredients in any slots.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class ShapelessRecipes implements IRecipe {
	private final ItemStack output;
	private final List<ItemStack> ingredients;

	public ShapelessRecipes(ItemStack output, List<ItemStack> ingredients) {
		this.output = output;
		this.ingredients = ingredients;
	}

	/**
	 * Takes a bare 3x3 array, where Minecraft passes a crafting inventory and a world.
	 */
	@Override
	public boolean matches(ItemStack[] grid) {
		List<ItemStack> left = new ArrayList<ItemStack>(ingredients);
		for (ItemStack given : grid) {
			if (given == null) {
				continue;
			}
			boolean found = false;
			for (int i = 0; i < left.size() && !found; i++) {
				if (CraftingManager.same(left.get(i), given)) {
					left.remove(i);
					found = true;
				}
			}
			if (!found) {
				return false;
			}
		}
		return left.isEmpty();
	}

	@Override
	public ItemStack func_77571_b() {
		return output;
	}
}
