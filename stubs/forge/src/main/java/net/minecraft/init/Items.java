// Stand-in for Minecraft's Items: the vanilla items this project names, by SRG field name.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_151044_h = new Item().func_77655_b("coal");
	public static final Item field_151045_i = new Item().func_77655_b("diamond");
	public static final Item field_151074_bl = new Item().func_77655_b("goldNugget");
	public static final Item field_151100_aR = new Item().func_77655_b("dyePowder");
	public static final Item field_151119_aD = new Item().func_77655_b("clay");
	public static final Item field_151137_ax = new Item().func_77655_b("redstone");
	public static final Item field_151166_bC = new Item().func_77655_b("emerald");
	public static final Item field_151055_y = new Item().func_77655_b("stick");
	public static final Item field_151072_bj = new Item().func_77655_b("blazeRod");
	public static final Item field_151065_br = new Item().func_77655_b("blazePowder");
}
