/*
 * Loads the mod once with a config text that turns Only vanilla and Remove arrows on, sets the
 * obsidian harvest level to 5 and turns Loot Mineshaft off. It then checks each setting's effect
 * on registration, item models, recipes and chest loot. It also checks that keys missing from the
 * text are written back with their defaults. Finally, it checks that the config screen's done step
 * applies and saves an edited value. The static helpers imported from EmeraldObsidianModTest and
 * ModTestSupport query the loaded mod.
 */
package com.ixrirex.emeraldobsidianmod;

import static com.ixrirex.emeraldobsidianmod.EmeraldObsidianModTest.loot;
import static com.ixrirex.emeraldobsidianmod.EmeraldObsidianModTest.modelOf;
import static com.ixrirex.emeraldobsidianmod.ModTestSupport.craft;
import static com.ixrirex.emeraldobsidianmod.ModTestSupport.registered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ixrirex.emeraldobsidianmod.gui.Config;

import launcher.ForgeLauncher;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

/** The mod loaded with a config file that sets a few values: only vanilla, no arrows, no mineshaft loot. */
public class ConfigSettingsTest {
	@BeforeClass
	public static void load() throws Exception {
		ModTestSupport.load("general {\n"
				+ "    B:\"Only vanilla\"=true\n"
				+ "    B:\"Remove arrows\"=true\n"
				+ "    \"obsidian tool options\" {\n"
				+ "        I:\"Obsidian Tools HarvestLevel\"=5\n"
				+ "    }\n"
				+ "    \"Dungeon loot options\" {\n"
				+ "        B:\"Loot Mineshaft\"=false\n"
				+ "    }\n"
				+ "}\n");
	}

	@Test
	public void valuesAreReadBackAndTheMissingOnesSaved() throws Exception {
		ItemStack obsidian = new ItemStack(ModItems.obsidianPickaxe);
		assertEquals(5, ModItems.obsidianPickaxe.getHarvestLevel(obsidian, "pickaxe"));
		// The emerald pickaxe stays at its default 3, so only the obsidian key changed.
		assertEquals(3, ModItems.emeraldPickaxe.getHarvestLevel(new ItemStack(ModItems.emeraldPickaxe), "pickaxe"));
		String cfg = ModTestSupport.configText();
		assertTrue(cfg.contains("I:\"Obsidian Tools HarvestLevel\"=5"));
		assertTrue(cfg.contains("B:\"Only vanilla\"=true"));
		// Emerald Tools Durability was not in the loaded text, so finding its default of 1000
		// shows the missing keys were saved.
		assertTrue(cfg.contains("I:\"Emerald Tools Durability\"=1000"));
	}

	@Test
	public void onlyVanillaLeavesOutScimitarsAndReinforcedArmourEverywhere() {
		for (String name : new String[] { "emeraldscimitar", "obsidianscimitar", "emeraldhelmetfull", "obsidianchestfull" }) {
			assertNull(name, registered(name));
		}
		assertNull(modelOf(ModItems.emeraldScimitar));
		assertNull(modelOf(ModItems.obsidianlegsfull));
		// The grid that yields the emerald scimitar with defaults yields nothing here.
		assertNull(craft(null, Items.field_151166_bC, null, Items.field_151166_bC, null, null, Items.field_151055_y, null, null));
		assertFalse(loot(ChestGenHooks.VILLAGE_BLACKSMITH).contains(ModItems.emeraldScimitar));
		// Stronghold loot holds 8 items with defaults and is empty here.
		assertTrue(loot(ChestGenHooks.STRONGHOLD_CROSSING).isEmpty());
		assertNotNull(registered("emeraldsword"));
		// Blacksmith loot drops from the default 12 entries to 10, and the emerald scimitar is one
		// of the two missing.
		assertEquals(10, loot(ChestGenHooks.VILLAGE_BLACKSMITH).size());
	}

	@Test
	public void removeArrowsLeavesOutArrowsAndTheirModels() {
		for (String name : new String[] { "emeraldarrowtips", "obsidianarrowtips", "emeraldarrow", "obsidianarrow" }) {
			assertNull(name, registered(name));
		}
		assertNull(modelOf(ModItems.emeraldarrow));
	}

	@Test
	public void lootSwitchedOffStaysOutOfItsChests() {
		assertTrue(loot(ChestGenHooks.MINESHAFT_CORRIDOR).isEmpty());
		// Dungeon loot, which no key here touches, keeps the default 8 items.
		assertEquals(8, loot(ChestGenHooks.DUNGEON_CHEST).size());
	}

	@Test
	public void configScreenDoneSyncsAndSavesTheChangedValue() throws Exception {
		// The screen is opened by mod id, and the loop finds the Loot Smith element inside the
		// Dungeon loot options category.
		GuiConfig screen = (GuiConfig) ForgeLauncher.openConfigGui("emeraldobsidianmod");
		assertEquals("emeraldobsidianmod", screen.modID);
		IConfigElement lootSmith = null;
		for (IConfigElement category : screen.configElements) {
			if (category.getName().equals("Dungeon loot options")) {
				for (IConfigElement e : category.getChildElements()) {
					if (e.getName().equals("Loot Smith")) {
						lootSmith = e;
					}
				}
			}
		}
		// After edit alone, Config.lootsmith is still true. Only done copies the edit into Config
		// and writes B:"Loot Smith"=false to the file.
		screen.edit(lootSmith, false);
		assertTrue(Config.lootsmith);
		screen.done();
		assertFalse(Config.lootsmith);
		assertTrue(ModTestSupport.configText().contains("B:\"Loot Smith\"=false"));
	}
}
