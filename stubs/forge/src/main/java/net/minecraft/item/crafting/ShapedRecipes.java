// Stand-in for Minecraft's ShapedRecipes: a pattern that may stand anywhere in the grid, or mirrored.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public class ShapedRecipes implements IRecipe {
	private final int width;
	private final int height;
	private final ItemStack[] pattern;
	private final ItemStack output;

	public ShapedRecipes(int width, int height, ItemStack[] pattern, ItemStack output) {
		this.width = width;
		this.height = height;
		this.pattern = pattern;
		this.output = output;
	}

	/**
	 * Takes a bare row-major 3x3 array, where Minecraft passes a crafting inventory and a world.
	 */
	@Override
	public boolean matches(ItemStack[] grid) {
		for (int dx = 0; dx <= 3 - width; dx++) {
			for (int dy = 0; dy <= 3 - height; dy++) {
				if (matchesAt(grid, dx, dy, false) || matchesAt(grid, dx, dy, true)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean matchesAt(ItemStack[] grid, int dx, int dy, boolean mirror) {
		for (int x = 0; x < 3; x++) {
			for (int y = 0; y < 3; y++) {
				int px = x - dx;
				int py = y - dy;
				ItemStack wanted = null;
				if (px >= 0 && py >= 0 && px < width && py < height) {
					wanted = pattern[py * width + (mirror ? width - px - 1 : px)];
				}
				if (!CraftingManager.same(wanted, grid[y * 3 + x])) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77571_b() {
		return output;
	}
}
