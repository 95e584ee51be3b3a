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
	private boolean sneaking;
	/** ridingEntity */
	public Entity field_70154_o;

	public Entity(World world) {
		this.field_70170_p = world;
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
