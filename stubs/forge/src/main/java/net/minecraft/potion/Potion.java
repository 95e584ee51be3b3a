// Stand-in for Minecraft's Potion: a potion type by id; only the members this project calls.
package net.minecraft.potion;

public class Potion {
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
