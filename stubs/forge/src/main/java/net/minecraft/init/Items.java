// Stand-in for Minecraft's Items: the vanilla items this project names, by SRG field name.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

/**
 * Minecraft looks these up in its item registry, and many have their own Item subclass and tab;
 * here most are plain Items with only a name.
 */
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
	public static final Item field_151042_j = new Item().func_77655_b("ingotIron");
	public static final Item field_151043_k = new Item().func_77655_b("ingotGold");
	public static final Item field_151016_H = new Item().func_77655_b("sulphur");
	public static final Item field_151028_Y = new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, 0).func_77655_b("helmetIron");
	public static final Item field_151128_bU = new Item().func_77655_b("netherquartz");
	public static final Item field_151123_aH = new Item().func_77655_b("slimeball");
}
