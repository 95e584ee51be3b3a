// Stand-in for Minecraft's Potion: the potions this project names, by SRG field name, with their ids.
package net.minecraft.potion;

public class Potion {
	/** potionTypes, by id */
	public static final Potion[] field_76425_a = new Potion[32];
	/** fireResistance */
	public static final Potion field_76426_n = new Potion(12, "potion.fireResistance");
	/** wither */
	public static final Potion field_82731_v = new Potion(20, "potion.wither");
	/** nightVision */
	public static final Potion field_76439_r = new Potion(16, "potion.nightVision");

	/** id */
	public final int field_76415_H;
	private final String name;

	protected Potion(int id, String name) {
		this.field_76415_H = id;
		this.name = name;
		field_76425_a[id] = this;
	}

	/** getId */
	public int func_76396_c() {
		return field_76415_H;
	}
}
