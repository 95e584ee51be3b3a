package com.ixrirex.emeraldobsidianmod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import launcher.ForgeLauncher;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** Loads the mod once per JVM (each test class runs in its own), as the loader does, in a fresh game folder. */
final class ModTestSupport {
	static File gameDir;
	static String log;

	private ModTestSupport() {
	}

	/** Writes the config file, if given, then loads the mod and keeps what it printed. */
	static void load(String config) throws Exception {
		gameDir = Files.createTempDirectory("emeraldobsidianmod").toFile();
		System.setProperty("forge.gameDir", gameDir.getPath());
		if (config != null) {
			configFile().getParentFile().mkdirs();
			Files.write(configFile().toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			ForgeLauncher.load("com.ixrirex.emeraldobsidianmod.emeraldobsidianmod");
		} finally {
			System.setOut(out);
		}
		log = buf.toString("UTF-8");
	}

	static File configFile() {
		return new File(gameDir, "config/emeraldobsidianmod.cfg");
	}

	static String configText() throws Exception {
		return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
	}

	static Item registered(String name) {
		return GameRegistry.getItems().get("emeraldobsidianmod:" + name);
	}

	/** What a crafting table makes of nine cells (row by row; an Item, a Block or null). */
	static Item craft(Object... cells) {
		ItemStack[] grid = new ItemStack[9];
		for (int i = 0; i < 9; i++) {
			if (cells[i] instanceof Block) {
				grid[i] = new ItemStack((Block) cells[i]);
			} else if (cells[i] != null) {
				grid[i] = new ItemStack((Item) cells[i]);
			}
		}
		ItemStack out = CraftingManager.func_77594_a().findMatchingRecipe(grid);
		return out == null ? null : out.func_77973_b();
	}
}
