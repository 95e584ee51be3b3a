// Stand-in for Minecraft's Explosion: where, how strong, and who caused it.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion {
	public final World world;
	public final Entity exploder;
	/** explosionX */
	public final double field_77284_b;
	/** explosionY */
	public final double field_77285_c;
	/** explosionZ */
	public final double field_77282_d;
	/** explosionSize */
	public final float field_77280_f;
	public final boolean smoking;

	public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean smoking) {
		this.world = world;
		this.exploder = exploder;
		this.field_77284_b = x;
		this.field_77285_c = y;
		this.field_77282_d = z;
		this.field_77280_f = size;
		this.smoking = smoking;
	}
}
