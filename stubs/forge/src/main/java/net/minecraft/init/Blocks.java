// Stand-in for Minecraft's Blocks: the vanilla blocks this project names, by SRG field name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;

/**
 * Minecraft looks these up in its block registry; here each is a new Block with only an
 * unlocalized name set.
 */
public class Blocks {
	public static final Block field_150346_d = new Block().func_149663_c("dirt");
	public static final Block field_150347_e = new Block().func_149663_c("stonebrick");
	public static final Block field_150354_m = new Block().func_149663_c("sand");
	public static final Block field_150351_n = new Block().func_149663_c("gravel");
	public static final Block field_150435_aG = new Block().func_149663_c("clay");
	public static final Block field_150343_Z = new Block().func_149663_c("obsidian");
	public static final Block field_150350_a = new Block().func_149663_c("air");
	public static final Block field_150348_b = new Block().func_149663_c("stone");
	public static final Block field_150478_aa = new Block().func_149663_c("torch");
	public static final BlockDispenser field_150367_z = (BlockDispenser) new BlockDispenser().func_149663_c("dispenser");
}
