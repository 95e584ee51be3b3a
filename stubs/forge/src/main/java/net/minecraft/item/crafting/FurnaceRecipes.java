// Stand-in for Minecraft's FurnaceRecipes: smelting input to output.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
	private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
	private final Map<ItemStack, ItemStack> smelting = new LinkedHashMap<ItemStack, ItemStack>();

	/** instance */
	public static FurnaceRecipes func_77602_a() {
		return INSTANCE;
	}

	/** addSmeltingRecipe */
	public void func_151394_a(ItemStack input, ItemStack output, float xp) {
		// The xp argument is ignored in this stub; Minecraft's FurnaceRecipes also stores the
		// experience for each output.
		smelting.put(input, output);
	}

	/** getSmeltingResult */
	public ItemStack func_151395_a(ItemStack input) {
		for (Map.Entry<ItemStack, ItemStack> e : smelting.entrySet()) {
			if (CraftingManager.same(e.getKey(), input)) {
				return e.getValue();
			}
		}
		return null;
	}

	/** getSmeltingList */
	public Map<ItemStack, ItemStack> func_77599_b() {
		return smelting;
	}
}
