// Stand-in for Minecraft's CraftingManager: keeps shaped and shapeless recipes and finds the one a 3x3 grid makes.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CraftingManager {
	/** Damage value that matches any damage. */
	public static final int WILDCARD = 32767;
	private static final CraftingManager INSTANCE = new CraftingManager();
	private final List<IRecipe> recipes = new ArrayList<IRecipe>();

	/** getInstance */
	public static CraftingManager func_77594_a() {
		return INSTANCE;
	}

	/** getRecipeList */
	public List<IRecipe> func_77592_b() {
		return recipes;
	}

	/** addRecipe: pattern rows, then pairs of a key character and an Item, Block or ItemStack. */
	public IRecipe func_92103_a(ItemStack output, Object... recipe) {
		List<String> rows = new ArrayList<String>();
		int i = 0;
		while (recipe[i] instanceof String) {
			rows.add((String) recipe[i++]);
		}
		Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
		for (; i < recipe.length; i += 2) {
			keys.put((Character) recipe[i], ingredient(recipe[i + 1]));
		}
		int w = 0;
		for (String r : rows) {
			w = Math.max(w, r.length());
		}
		ItemStack[] pattern = new ItemStack[w * rows.size()];
		for (int y = 0; y < rows.size(); y++) {
			for (int x = 0; x < rows.get(y).length(); x++) {
				pattern[y * w + x] = keys.get(rows.get(y).charAt(x));
			}
		}
		IRecipe r = new ShapedRecipes(w, rows.size(), pattern, output);
		recipes.add(r);
		return r;
	}

	/** addShapelessRecipe */
	public void func_77596_b(ItemStack output, Object... ingredients) {
		List<ItemStack> list = new ArrayList<ItemStack>();
		for (Object o : ingredients) {
			list.add(ingredient(o));
		}
		recipes.add(new ShapelessRecipes(output, list));
	}

	/** The output of the first recipe the grid matches, or null. */
	public ItemStack findMatchingRecipe(ItemStack[] grid) {
		for (IRecipe r : recipes) {
			if (r.matches(grid)) {
				return r.func_77571_b().func_77946_l();
			}
		}
		return null;
	}

	static ItemStack ingredient(Object o) {
		if (o instanceof ItemStack) {
			return (ItemStack) o;
		}
		if (o instanceof Block) {
			return new ItemStack(Item.func_150898_a((Block) o), 1, WILDCARD);
		}
		return new ItemStack((Item) o, 1, WILDCARD);
	}

	static boolean same(ItemStack wanted, ItemStack given) {
		if (wanted == null || given == null) {
			return wanted == given;
		}
		return wanted.func_77973_b() == given.func_77973_b()
				&& (wanted.func_77960_j() == WILDCARD || wanted.func_77960_j() == given.func_77960_j());
	}
}
