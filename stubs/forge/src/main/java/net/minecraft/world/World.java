// Stand-in for Minecraft's World: client or server side; particles spawned are kept so that a run can read them.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.EnumParticleTypes;

public class World {
	/** isRemote: true on the client */
	public final boolean field_72995_K;
	/** The particles spawned, each as "TYPE x y z". */
	public final List<String> particles = new ArrayList<String>();

	public World(boolean isRemote) {
		this.field_72995_K = isRemote;
	}

	/** spawnParticle */
	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz,
			int... params) {
		particles.add(type + " " + x + " " + y + " " + z);
	}
}
