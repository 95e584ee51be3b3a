// Stand-in for Minecraft's ItemMonsterPlacer (spawn egg): only the members this project calls.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.world.World;

public class ItemMonsterPlacer extends Item {
	/** spawnCreature: makes the entity of that id at the position and spawns it; null for an unknown id */
	public static Entity func_77840_a(World world, int entityId, double x, double y, double z) {
		Entity entity = EntityList.func_75616_a(entityId, world);
		if (entity != null) {
			entity.func_70107_b(x, y, z);
			world.func_72838_d(entity);
		}
		return entity;
	}
}
