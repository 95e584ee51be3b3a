// Stand-in for Minecraft's EntityList: entity classes by numeric id (only the ones this project names).
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.world.World;

public class EntityList {
	private static final Map<Integer, Class<? extends Entity>> idToClass = new HashMap<Integer, Class<? extends Entity>>();
	private static final Map<Class<? extends Entity>, Integer> classToId = new HashMap<Class<? extends Entity>, Integer>();

	static {
		idToClass.put(50, EntityCreeper.class);
		classToId.put(EntityCreeper.class, 50);
	}

	/** getEntityID: 0 for an entity without an id */
	public static int func_75619_a(Entity entity) {
		Integer id = classToId.get(entity.getClass());
		return id == null ? 0 : id;
	}

	/** createEntityByID: null for an unknown id */
	public static Entity func_75616_a(int id, World world) {
		Class<? extends Entity> c = idToClass.get(id);
		if (c == null) {
			return null;
		}
		try {
			return c.getConstructor(World.class).newInstance(world);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
