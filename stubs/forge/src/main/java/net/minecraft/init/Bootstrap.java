// Stand-in for Minecraft's Bootstrap: puts the vanilla items the stand-in knows into the item registry, under
// their unlocalized names, before any mod loads.
package net.minecraft.init;

import java.lang.reflect.Field;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Bootstrap {
	private static boolean registered;

	/** register */
	public static void func_151354_b() {
		if (registered) {
			return;
		}
		registered = true;
		for (Field f : Items.class.getFields()) {
			try {
				Item item = (Item) f.get(null);
				Item.field_150901_e.func_82595_a(new ResourceLocation(item.func_77658_a().substring(5)), item);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
