// Stand-in for Forge's ore dictionary: ore names to item stacks. Like the loader, it holds the vanilla names before any mod runs.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {
	private static final Map<String, ArrayList<ItemStack>> ores = new LinkedHashMap<String, ArrayList<ItemStack>>();

	static {
		registerOre("gemDiamond", Items.field_151045_i);
		registerOre("gemEmerald", Items.field_151166_bC);
		registerOre("nuggetGold", Items.field_151074_bl);
		registerOre("gemLapis", new ItemStack(Items.field_151100_aR, 1, 4));
		registerOre("dustRedstone", Items.field_151137_ax);
	}

	public static void registerOre(String name, Item item) {
		registerOre(name, new ItemStack(item));
	}

	public static void registerOre(String name, ItemStack stack) {
		ArrayList<ItemStack> list = ores.get(name);
		if (list == null) {
			list = new ArrayList<ItemStack>();
			ores.put(name, list);
		}
		list.add(stack);
	}

	/** True only for a name that holds at least one stack; a look-up does not create a name. */
	public static boolean doesOreNameExist(String name) {
		return ores.containsKey(name);
	}

	public static ArrayList<ItemStack> getOres(String name) {
		ArrayList<ItemStack> list = ores.get(name);
		return list == null ? new ArrayList<ItemStack>() : list;
	}

	public static Map<String, ArrayList<ItemStack>> getAll() {
		return ores;
	}
}
