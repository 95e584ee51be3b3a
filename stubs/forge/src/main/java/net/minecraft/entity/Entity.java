// Stand-in for Minecraft's Entity: a thing in a world with a position; only the members this project calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {
	/** worldObj */
	public World field_70170_p;
	/** posX */
	public double field_70165_t;
	/** posY */
	public double field_70163_u;
	/** posZ */
	public double field_70161_v;
	/** motionX */
	public double field_70159_w;
	/** motionY */
	public double field_70181_x;
	/** motionZ */
	public double field_70179_y;
	/** isCollidedHorizontally */
	public boolean field_70123_F;
	private boolean sneaking;
	/** ridingEntity */
	public Entity field_70154_o;

	public Entity(World world) {
		this.field_70170_p = world;
	}

	/** setPosition */
	public void func_70107_b(double x, double y, double z) {
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
	}

	/** isSneaking */
	public boolean func_70093_af() {
		return sneaking;
	}

	/** setSneaking */
	public void func_70095_a(boolean sneaking) {
		this.sneaking = sneaking;
	}

	/** isRiding */
	public boolean func_70115_ae() {
		return field_70154_o != null;
	}

	/** onUpdate: one game tick */
	public void func_70071_h_() {
	}
}
