/*
 * Loads the mod once with no config text, so every value is a default, and checks it through game
 * objects. The checks cover load-phase order, the generated config, tools and armour with their
 * recipes and numbers, scimitar hits, armour effects and models, anvil repair, arrows, chest loot,
 * the login greeting, the creative tab and item models. Recipe ingredients are kept in short
 * constants. wearing, modelOf and loot are helpers that ConfigSettingsTest reuses.
 */
package com.ixrirex.emeraldobsidianmod;

import static com.ixrirex.emeraldobsidianmod.ModTestSupport.craft;
import static com.ixrirex.emeraldobsidianmod.ModTestSupport.registered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ixrirex.emeraldobsidianmod.client.model.armormodel;
import com.ixrirex.emeraldobsidianmod.client.model.obsidianmodel;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.potion.Potion;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraft.world.World;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** The mod loaded with a new config file (all defaults). */
public class EmeraldObsidianModTest {
	/**
	 * Shorthands for craft grids. O is typed Object because it holds a value from Blocks, not an
	 * Item.
	 */
	private static final Item E = Items.field_151166_bC;
	private static final Item STICK = Items.field_151055_y;
	private static final Item ROD = Items.field_151072_bj;
	private static final Object O = Blocks.field_150343_Z;

	@BeforeClass
	public static void load() throws Exception {
		ModTestSupport.load(null);
	}

	@Test
	public void loadsThroughPreInitInitAndPostInitInOrder() {
		// Positions of the phase messages in the shared log must rise in load order.
		String log = ModTestSupport.log;
		int pre = log.indexOf("preInit done");
		int init = log.indexOf("Init done", pre + 1);
		int postPhase = log.indexOf("[loader] FMLPostInitializationEvent");
		int post = log.indexOf("postInit done");
		assertTrue(log, pre >= 0 && pre < init && init < postPhase && postPhase < post);
	}

	@Test
	public void configFileIsCreatedWithItsCategoriesDefaultsAndComments() throws Exception {
		String cfg = ModTestSupport.configText();
		for (String category : new String[] { "emerald tool options", "obsidian tool options", "emerald armor options",
				"obsidian armor options", "Dungeon loot options" }) {
			assertTrue(category, cfg.contains("\"" + category + "\" {"));
		}
		assertTrue(cfg.contains("I:\"Emerald Tools Durability\"=1000"));
		assertTrue(cfg.contains("D:\"Obsidian Tools Damage\"=4.0"));
		assertTrue(cfg.contains("B:\"Only vanilla\"=false"));
		// each number's comment names every word of its own key
		Matcher m = Pattern.compile("# (.*)\\R\\s*[ID]:\"([^\"]*)\"").matcher(cfg);
		int numbers = 0;
		for (; m.find(); numbers++) {
			for (String word : m.group(2).toLowerCase().split(" ")) {
				assertTrue(m.group(), m.group(1).replace(" ", "").toLowerCase().contains(word));
			}
		}
		assertEquals(18, numbers);
	}

	@Test
	public void emeraldToolsHaveTheirMaterialTabAndRecipes() {
		Item pickaxe = registered("emeraldpickaxe");
		assertSame(ModItems.emeraldPickaxe, pickaxe);
		assertEquals(1000, pickaxe.func_77612_l());
		assertEquals(3, pickaxe.getHarvestLevel(new ItemStack(pickaxe), "pickaxe"));
		assertEquals(40, pickaxe.func_77619_b());
		assertEquals(18.0F, ((ItemTool) pickaxe).func_150913_i().func_77998_b(), 0);
		for (String tool : new String[] { "emeraldpickaxe", "emeraldaxe", "emeraldsword", "emeraldhoe", "emeraldspade" }) {
			assertSame(tool, emeraldobsidianmod.tabCustom, registered(tool).func_77640_w());
		}
		// Grid cells run row by row, left to right: E E E, then a STICK in the middle of each
		// lower row, which is the pickaxe shape.
		assertSame(pickaxe, craft(E, E, E, null, STICK, null, null, STICK, null));
		assertSame(ModItems.emeraldAxe, craft(null, E, E, null, STICK, E, null, STICK, null));
		assertSame(ModItems.emeraldSpade, craft(null, E, null, null, STICK, null, null, STICK, null));
	}

	@Test
	public void obsidianToolsHaveTheirMaterialTabAndRecipes() {
		Item pickaxe = registered("obsidianpickaxe");
		// Obsidian tools default to 1951 and 5 for these two values and share harvest level 3 with
		// the emerald ones.
		assertEquals(1951, pickaxe.func_77612_l());
		assertEquals(3, pickaxe.getHarvestLevel(new ItemStack(pickaxe), "pickaxe"));
		assertEquals(5, pickaxe.func_77619_b());
		for (String tool : new String[] { "obsidianpickaxe", "obsidianaxe", "obsidiansword", "obsidianhoe", "obsidianspade" }) {
			assertSame(tool, emeraldobsidianmod.tabCustom, registered(tool).func_77640_w());
		}
		// Obsidian recipes use O where the emerald ones use E, and ROD where they use STICK.
		assertSame(pickaxe, craft(O, O, O, null, ROD, null, null, ROD, null));
		assertSame(ModItems.obsidianSword, craft(O, null, null, O, null, null, ROD, null, null));
		assertSame(ModItems.obsidianHoe, craft(O, O, null, ROD, null, null, ROD, null, null));
	}

	@Test
	public void scimitarsAreCraftedAndWitherTheMobTheyHit() {
		assertSame(ModItems.emeraldScimitar, registered("emeraldscimitar"));
		assertSame(ModItems.emeraldScimitar, craft(null, E, null, E, null, null, STICK, null, null));
		assertSame(ModItems.obsidianScimitar, craft(O, null, null, null, O, null, null, ROD, null));
		World world = new World(false);
		EntityPlayer player = new EntityPlayer(world, new GameProfile(null, "Alex"));
		EntityCreeper mob = new EntityCreeper(world);
		// Slot 0 is the held item, while wearing fills slots 1 to 4 with armour.
		player.func_70062_b(0, new ItemStack(ModItems.obsidianScimitar));
		player.func_71059_n(mob);
		// A hit with the obsidian scimitar leaves Potion.field_82731_v on the creeper with
		// func_76458_c 5. The same hit with the obsidian sword leaves none, so the effect comes
		// from the scimitar alone.
		assertEquals(5, mob.func_70660_b(Potion.field_82731_v).func_76458_c());
		player.func_70062_b(0, new ItemStack(ModItems.obsidianSword));
		EntityCreeper other = new EntityCreeper(world);
		player.func_71059_n(other);
		assertFalse(other.func_70644_a(Potion.field_82731_v));
	}

	@Test
	public void emeraldArmourIsMadeOfEmeralds() {
		Item chest = registered("emeraldchest");
		// The chest grid is E, -, E over two full rows of E.
		assertSame(chest, craft(E, null, E, E, E, E, E, E, E));
		assertEquals(6, ((ItemArmor) chest).field_77879_b);
		assertEquals(16 * 23, chest.func_77612_l());
		assertEquals("emeraldobsidianmod:textures/models/armor/emerald_layer_2.png",
				ModItems.emeraldlegs.getArmorTexture(new ItemStack(ModItems.emeraldlegs), null, 2, null));
	}

	@Test
	public void fullObsidianArmourGivesFireResistance() {
		// Full obsidian armour gives Potion.field_76426_n with func_76459_b 4 after one update.
		// Swapping just the helmet for an emerald one removes the effect, so all four pieces are
		// needed.
		EntityPlayer full = wearing(new World(false), ModItems.obsidianboots, ModItems.obsidianlegs,
				ModItems.obsidianchest, ModItems.obsidianhelmet);
		full.func_70071_h_();
		assertEquals(4, full.func_70660_b(Potion.field_76426_n).func_76459_b());
		EntityPlayer mixed = wearing(new World(false), ModItems.obsidianboots, ModItems.obsidianlegs,
				ModItems.obsidianchest, ModItems.emeraldhelmet);
		mixed.func_70071_h_();
		assertFalse(mixed.func_70644_a(Potion.field_76426_n));
	}

	@Test
	public void reinforcedObsidianArmourHasItsModelFlamesAndFireResistance() {
		World world = new World(true);
		EntityPlayer player = wearing(world, ModItems.obsidianbootsfull, ModItems.obsidianlegsfull,
				ModItems.obsidianchestfull, ModItems.obsidianhelmetfull);
		assertSame(ModItems.obsidianchestfull, craft(Items.field_151065_br, null, Items.field_151065_br, O,
				ModItems.obsidianchest, O, null, null, null));
		// The helmet and chest come back as the proxy's own model instances 1 and 0, each with
		// only its own slot's part visible.
		ModelBiped helmet = ModItems.obsidianhelmetfull.getArmorModel(player, player.func_82169_q(3), 0);
		assertSame(emeraldobsidianmod.proxy.getArmorModel(1), helmet);
		assertTrue(helmet instanceof obsidianmodel && helmet.field_78116_c.field_78806_j);
		assertFalse(helmet.field_78115_e.field_78806_j);
		ModelBiped chest = ModItems.obsidianchestfull.getArmorModel(player, player.func_82169_q(2), 1);
		assertSame(emeraldobsidianmod.proxy.getArmorModel(0), chest);
		assertTrue(chest.field_178723_h.field_78806_j && !chest.field_78116_c.field_78806_j);
		assertEquals(EnumRarity.UNCOMMON, ModItems.obsidianhelmetfull.func_77613_e(player.func_82169_q(3)));
		player.func_70071_h_();
		assertTrue(player.func_70644_a(Potion.field_76426_n));
		// One update of a player in full reinforced obsidian adds 8 particles to the world, the
		// first a FLAME.
		assertEquals(8, world.particles.size());
		assertTrue(world.particles.get(0).startsWith("FLAME"));
	}

	@Test
	public void reinforcedEmeraldArmourIsCraftedAndDrawnWithItsModelInTheWearersPose() {
		assertSame(ModItems.emeraldhelmetfull, registered("emeraldhelmetfull"));
		// The reinforced helmet is a plain emerald helmet with E on each side in the top row.
		assertSame(ModItems.emeraldhelmetfull, craft(E, ModItems.emeraldhelmet, E, null, null, null, null, null, null));
		EntityPlayer player = wearing(new World(true), null, ModItems.emeraldlegsfull, ModItems.emeraldchestfull, null);
		// The legs get proxy model 3 and the chest model 2, following ArmorEmeraldFull's type
		// split. The legs texture is layer 2.
		ModelBiped legs = ModItems.emeraldlegsfull.getArmorModel(player, player.func_82169_q(1), 2);
		assertSame(emeraldobsidianmod.proxy.getArmorModel(3), legs);
		assertTrue(legs instanceof armormodel && legs.field_178721_j.field_78806_j && !legs.field_78116_c.field_78806_j);
		assertSame(emeraldobsidianmod.proxy.getArmorModel(2),
				ModItems.emeraldchestfull.getArmorModel(player, player.func_82169_q(2), 1));
		assertEquals("emeraldobsidianmod:textures/models/armor/armormodel_layer_2.png",
				ModItems.emeraldlegsfull.getArmorTexture(player.func_82169_q(1), player, 2, null));
		assertEquals(EnumRarity.UNCOMMON, ModItems.emeraldlegsfull.func_77613_e(player.func_82169_q(1)));
		// the pose of a player holding a sword, then blocking with it, then drawing a bow
		player.func_70062_b(0, new ItemStack(ModItems.emeraldSword));
		assertEquals(1, ModItems.emeraldlegsfull.getArmorModel(player, player.func_82169_q(1), 2).field_78120_m);
		// field_78120_m is 1 with the sword held and 3 once itemInUseCount is 20. An item whose
		// func_77661_b is BOW sets field_78118_o and brings field_78120_m back to 1.
		player.itemInUseCount = 20;
		assertEquals(3, ModItems.emeraldlegsfull.getArmorModel(player, player.func_82169_q(1), 2).field_78120_m);
		player.func_70062_b(0, new ItemStack(new Item() {
			@Override
			public EnumAction func_77661_b(ItemStack stack) {
				return EnumAction.BOW;
			}
		}));
		legs = ModItems.emeraldlegsfull.getArmorModel(player, player.func_82169_q(1), 2);
		assertTrue(legs.field_78118_o && legs.field_78120_m == 1);
	}

	@Test
	public void anvilRepairsEmeraldItemsWithEmeraldAndObsidianItemsWithObsidian() {
		// Items whose registry name contains ":emerald" must accept the stack of E and refuse
		// obsidian, and every other item must do the reverse. Arrow items are skipped: 28 are
		// checked out of the 32 registered, leaving the four arrow names.
		ItemStack emerald = new ItemStack(E);
		ItemStack obsidian = new ItemStack(Blocks.field_150343_Z);
		int checked = 0;
		for (Map.Entry<String, Item> e : GameRegistry.getItems().entrySet()) {
			String name = e.getKey();
			if (!name.startsWith("emeraldobsidianmod:") || name.contains("arrow")) {
				continue;
			}
			ItemStack stack = new ItemStack(e.getValue());
			boolean isEmerald = name.contains(":emerald");
			assertEquals(name, isEmerald, e.getValue().func_82789_a(stack, emerald));
			assertEquals(name, !isEmerald, e.getValue().func_82789_a(stack, obsidian));
			checked++;
		}
		assertEquals(28, checked);
	}

	@Test
	public void arrowsAndArrowTipsAreRegisteredWithTheirModels() {
		// Each arrow item is in the mod's tab and has the model
		// "emeraldobsidianmod:<name>#inventory".
		for (String name : new String[] { "emeraldarrowtips", "obsidianarrowtips", "emeraldarrow", "obsidianarrow" }) {
			Item arrow = registered(name);
			assertNotNull(name, arrow);
			assertSame(emeraldobsidianmod.tabCustom, arrow.func_77640_w());
			assertEquals("emeraldobsidianmod:" + name + "#inventory", modelOf(arrow));
		}
	}

	@Test
	public void chestLootGoesToDungeonsBlacksmithsMineshaftsAndStrongholds() {
		// These default sizes (dungeon 8, blacksmith 12, stronghold 8) are what ConfigSettingsTest
		// compares against.
		assertEquals(8, loot(ChestGenHooks.DUNGEON_CHEST).size());
		assertTrue(loot(ChestGenHooks.VILLAGE_BLACKSMITH).contains(ModItems.emeraldScimitar));
		assertEquals(12, loot(ChestGenHooks.VILLAGE_BLACKSMITH).size());
		List<Item> mineshaft = loot(ChestGenHooks.MINESHAFT_CORRIDOR);
		assertTrue(mineshaft.contains(ModItems.emeraldPickaxe) && mineshaft.contains(ModItems.obsidianPickaxe));
		assertTrue(loot(ChestGenHooks.STRONGHOLD_CROSSING).contains(ModItems.emeraldchestfull));
		assertEquals(8, loot(ChestGenHooks.STRONGHOLD_CROSSING).size());
	}

	@Test
	public void aPlayerLoggingInIsGreetedInYellowByName() {
		EntityPlayer player = new EntityPlayer(new World(false), new GameProfile(null, "Alex"));
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
		assertEquals(1, player.chat.size());
		String text = player.chat.get(0).func_150260_c();
		assertTrue(text, text.startsWith("\u00a7eEmerald & Obsidian mod V1.3.1") && text.endsWith("\u00a7eAlex"));
		EntityPlayer client = new EntityPlayer(new World(true), new GameProfile(null, "Sam"));
		FMLCommonHandler.instance().firePlayerLoggedIn(client);
		assertTrue(client.chat.isEmpty());
	}

	@Test
	public void creativeTabShowsTheObsidianHelmet() {
		assertEquals("tabemeraldobsidianmod", emeraldobsidianmod.tabCustom.func_78013_b());
		assertSame(ModItems.obsidianhelmet, emeraldobsidianmod.tabCustom.func_78016_d());
	}

	@Test
	public void everyRegisteredItemHasItsItemModel() {
		// All 32 registered items have an #inventory model at variant 0, and the model registry
		// holds exactly that many entries.
		int items = 0;
		for (Map.Entry<String, Item> e : GameRegistry.getItems().entrySet()) {
			if (e.getKey().startsWith("emeraldobsidianmod:")) {
				assertEquals(e.getKey() + "#inventory", modelOf(e.getValue()));
				items++;
			}
		}
		assertEquals(32, items);
		assertEquals(items, Minecraft.func_71410_x().func_175599_af().func_175037_a().getLocations().size());
	}

	/**
	 * Slots 1 to 4 take boots, legs, chest and helmet in that order, so func_82169_q(3) reads back
	 * the helmet. A null Item leaves the slot empty.
	 */
	static EntityPlayer wearing(World world, Item boots, Item legs, Item chest, Item helmet) {
		EntityPlayer player = new EntityPlayer(world, new GameProfile(null, "Alex"));
		Item[] armour = { boots, legs, chest, helmet };
		for (int i = 0; i < 4; i++) {
			player.func_70062_b(i + 1, armour[i] == null ? null : new ItemStack(armour[i]));
		}
		return player;
	}

	static String modelOf(Item item) {
		// Returns variant 0 of the item's model map as a string, or null when the item has no
		// models at all.
		Map<Integer, ?> models = Minecraft.func_71410_x().func_175599_af().func_175037_a().getLocations().get(item);
		return models == null ? null : String.valueOf(models.get(0));
	}

	static List<Item> loot(String chest) {
		List<Item> items = new ArrayList<Item>();
		// Flattens each chest entry to the Item of its stack, without merging duplicates.
		for (WeightedRandomChestContent c : ChestGenHooks.getInfo(chest).getItems(null)) {
			items.add(c.field_76297_b.func_77973_b());
		}
		return items;
	}
}
