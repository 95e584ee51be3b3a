// Stand-in for Forge's ChestGenHooks: the loot that may be put in each kind of generated chest.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.WeightedRandomChestContent;

/**
 * Keeps loot per chest kind; getItems ignores its Random and returns entries as added, where Forge
 * passes each through its item's chest hook.
 */
public class ChestGenHooks {
	public static final String MINESHAFT_CORRIDOR = "mineshaftCorridor";
	public static final String STRONGHOLD_CROSSING = "strongholdCrossing";
	public static final String VILLAGE_BLACKSMITH = "villageBlacksmith";
	public static final String DUNGEON_CHEST = "dungeonChest";
	private static final Map<String, ChestGenHooks> chestInfo = new LinkedHashMap<String, ChestGenHooks>();

	private final String category;
	private final List<WeightedRandomChestContent> contents = new ArrayList<WeightedRandomChestContent>();

	private ChestGenHooks(String category) {
		this.category = category;
	}

	public static ChestGenHooks getInfo(String category) {
		ChestGenHooks info = chestInfo.get(category);
		if (info == null) {
			info = new ChestGenHooks(category);
			chestInfo.put(category, info);
		}
		return info;
	}

	/** Every chest kind that has loot, by name. */
	public static Map<String, ChestGenHooks> getAll() {
		return chestInfo;
	}

	public void addItem(WeightedRandomChestContent item) {
		contents.add(item);
	}

	public WeightedRandomChestContent[] getItems(Random rnd) {
		return contents.toArray(new WeightedRandomChestContent[0]);
	}

	public String getCategory() {
		return category;
	}
}
