package clover.common.util;

import java.util.ArrayList;
import java.util.List;

import clover.MagicClover;

import net.minecraft.item.Item;

public class Registry {
	// any item of the game's item registry, which holds at least the clover
	public static Item getRandomItem() {
		List<Item> items = new ArrayList<Item>();
		for (Item item : Item.field_150901_e)
			items.add(item);
		return items.get(MagicClover.rand.nextInt(items.size()));
	}
}
