// Stand-in for FML 1.8's GameRegistry: items and blocks under "modid:name", recipes, smelting.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
	/** The mod the loader is running; its id prefixes the names registered. */
	public static String activeModId = "minecraft";
	private static final Map<String, Item> items = new LinkedHashMap<String, Item>();
	private static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
	private static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();

	public static Item registerItem(Item item, String name) {
		items.put(activeModId + ":" + name, item);
		Item.field_150901_e.func_82595_a(new ResourceLocation(activeModId + ":" + name), item);
		return item;
	}

	public static Block registerBlock(Block block, String name) {
		blocks.put(activeModId + ":" + name, block);
		registerItem(Item.func_150898_a(block), name);
		return block;
	}

	public static Map<String, Item> getItems() {
		return items;
	}

	public static Map<String, Block> getBlocks() {
		return blocks;
	}

	public static void addRecipe(ItemStack output, Object... params) {
		CraftingManager.func_77594_a().func_92103_a(output, params);
	}

	public static void addShapelessRecipe(ItemStack output, Object... params) {
		CraftingManager.func_77594_a().func_77596_b(output, params);
	}

	public static void addSmelting(Block input, ItemStack output, float xp) {
		FurnaceRecipes.func_77602_a().func_151394_a(new ItemStack(Item.func_150898_a(input), 1, CraftingManager.WILDCARD),
				output, xp);
	}

	/** The weight orders the generators; this stand-in keeps them in the order they came. */
	public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
		worldGenerators.add(generator);
	}

	public static List<IWorldGenerator> getWorldGenerators() {
		return worldGenerators;
	}

	/** Runs every world generator on a chunk that the game has just made, with a random drawn from the world's. */
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator,
			IChunkProvider chunkProvider) {
		Random random = new Random(world.field_73012_v.nextLong());
		for (IWorldGenerator generator : worldGenerators) {
			generator.generate(random, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
		}
	}
}
