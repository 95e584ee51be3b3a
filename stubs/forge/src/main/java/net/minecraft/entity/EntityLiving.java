// Stand-in for Minecraft's EntityLiving: a link in the vanilla entity hierarchy.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
	public EntityLiving(World world) {
		super(world);
	}
}
