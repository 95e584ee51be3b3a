// Stand-in for Minecraft's Potion: the potions this project names, by SRG field name, with their ids.
package net.minecraft.potion;

public class Potion {
	/** fireResistance */
	public static final Potion field_76426_n = new Potion(12);
	/** wither */
	public static final Potion field_82731_v = new Potion(20);
	/** nightVision */
	public static final Potion field_76439_r = new Potion(16);

	/** id */
	public final int field_76415_H;

	protected Potion(int id) {
		this.field_76415_H = id;
	}

	/** getId */
	public int func_76396_c() {
		return field_76415_H;
	}
}
