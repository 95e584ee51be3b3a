// Stand-in for Minecraft's EntityCreature: a link in the vanilla entity hierarchy.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving {
	public EntityCreature(World world) {
		super(world);
	}
}
