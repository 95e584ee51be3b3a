// Part of the LiteLoader stand-in: a small world built from the game's own blocks, for a start or a test to play in.
// Its terrain is rolling grass over dirt and stone, sand shores, water up to y 61, leaves on some hills and a glass
// block at the origin; plains west of x 0, forest east, ocean where the ground lies below y 58.
package launcher;

import unnamed.ahb;
import unnamed.ahu;
import unnamed.apx;
import unnamed.aqc;
import unnamed.aqo;
import unnamed.bao;
import unnamed.bdw;
import unnamed.bjn;
import unnamed.blk;
import unnamed.bsk;
import unnamed.mt;

public final class StandInWorld implements aqc {
	public static final int STONE = 1, GRASS = 2, DIRT = 3, WATER = 9, SAND = 12, LEAVES = 18, GLASS = 20;
	public static final int SEA_LEVEL = 62;

	/** The ground height of a column. */
	public static int groundHeight(int x, int z) {
		return 62 + (int) Math.round(6 * Math.sin(x / 9.0) + 4 * Math.cos(z / 7.0));
	}

	/** Makes the chunk at chunk coordinates. */
	@Override
	public apx a(ahb world, int chunkX, int chunkZ) {
		apx chunk = new apx(world, chunkX, chunkZ);
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				int worldX = chunkX * 16 + x;
				int worldZ = chunkZ * 16 + z;
				int ground = groundHeight(worldX, worldZ);
				chunk.a(x, z, ahu.d(ground < 58 ? 0 : worldX < 0 ? 1 : 4));
				for (int y = 0; y < ground; y++) {
					int top = ground - 1 - y;
					int block = top == 0 ? (ground < SEA_LEVEL + 1 ? SAND : GRASS) : top < 3 ? DIRT : STONE;
					chunk.a(x, y, z, block, 0);
				}
				for (int y = ground; y < SEA_LEVEL; y++) {
					chunk.a(x, y, z, WATER, 0);
				}
				if (ground > 66 && worldX % 5 == 0 && worldZ % 5 == 0) {
					chunk.a(x, ground, z, LEAVES, 0);
				}
				if (worldX == 0 && worldZ == 0) {
					chunk.a(x, Math.max(ground, SEA_LEVEL), z, GLASS, 0);
				}
			}
		}
		return chunk;
	}

	/**
	 * Puts a player at the origin into a new client world of the overworld, on the server of that address, or in single
	 * player in the save of that name when the address is null; the chunks from -chunks to chunks-1 on each axis are
	 * loaded.
	 */
	public static ahb enter(bao minecraft, String server, String save, int chunks) {
		StandInWorld terrain = new StandInWorld();
		ahb world = new ahb(new aqo(0, "Overworld", false));
		for (int x = -chunks; x < chunks; x++) {
			for (int z = -chunks; z < chunks; z++) {
				world.a(terrain.a(world, x, z));
			}
		}
		if (server != null) {
			minecraft.currentServer = new bjn(server);
			minecraft.integratedServer = null;
		} else {
			minecraft.currentServer = null;
			minecraft.integratedServer = new bsk(save);
			minecraft.integratedServer.worlds.put(0, new mt(new aqo(0, "Overworld", false), terrain));
		}
		minecraft.f = world;
		minecraft.h = new blk();
		world.d(minecraft.h);
		minecraft.h.s = 8;
		minecraft.h.t = groundHeight(8, 8) + 1;
		minecraft.h.u = 8;
		minecraft.a((bdw) null);
		return world;
	}

	/** Leaves the world for the title screen. */
	public static void leave(bao minecraft) {
		minecraft.a(new bdw());
		minecraft.f = null;
		minecraft.h = null;
	}
}
