// Stand-in for Minecraft's EntitySnowball.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntitySnowball extends EntityThrowable {
	/**
	 * In this stub the snowball starts at the thrower's feet with no motion; in Minecraft it
	 * leaves near eye height along the thrower's look.
	 */
	public EntitySnowball(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}
}
