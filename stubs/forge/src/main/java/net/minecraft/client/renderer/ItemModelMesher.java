// Stand-in for Minecraft 1.8's ItemModelMesher: the model location bound to each item and metadata.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemModelMesher {
	private final Map<Item, Map<Integer, ModelResourceLocation>> locations = new LinkedHashMap<Item, Map<Integer, ModelResourceLocation>>();

	/** register */
	public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
		Map<Integer, ModelResourceLocation> byMeta = locations.get(item);
		if (byMeta == null) {
			byMeta = new LinkedHashMap<Integer, ModelResourceLocation>();
			locations.put(item, byMeta);
		}
		byMeta.put(meta, location);
	}

	/** The bound model locations, so that a run can read them. */
	public Map<Item, Map<Integer, ModelResourceLocation>> getLocations() {
		return locations;
	}
}
