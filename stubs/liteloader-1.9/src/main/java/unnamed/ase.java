// Stand-in for Minecraft's Chunk (obfuscated ase): 16x256x16 block ids, block light and a biome per column, held in arrays.
package unnamed;

import com.mumfrey.liteloader.transformers.event.EventInfo;
import com.mumfrey.liteloader.transformers.event.EventInjectionTransformer;

public class ase {
	public final aht world;
	/** Chunk coordinates. */
	public final int b;
	public final int c;
	private final int[] blocks = new int[16 * 256 * 16];
	private final byte[] blockLight = new byte[16 * 256 * 16];
	private final byte[] biomes = new byte[256];
	private boolean loaded = true;

	public ase(aht world, int x, int z) {
		this.world = world;
		this.b = x;
		this.c = z;
	}

	private static int index(int x, int y, int z) {
		return ((y & 255) << 8) | ((z & 15) << 4) | (x & 15);
	}

	/** Whether the chunk is loaded. */
	public boolean p() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	/** Whether the chunk holds no block. */
	public boolean f() {
		for (int block : blocks) {
			if (block != 0) {
				return false;
			}
		}
		return true;
	}

	public int getBlock(int x, int y, int z) {
		return y < 0 || y > 255 ? 0 : blocks[index(x, y, z)];
	}

	public void setBlock(int x, int y, int z, int id) {
		blocks[index(x, y, z)] = id;
	}

	/** One above the highest non-air block of the column (x, z local or world coordinates). */
	public int getHeight(int x, int z) {
		for (int y = 255; y >= 0; y--) {
			if (blocks[index(x, y, z)] != 0) {
				return y + 1;
			}
		}
		return 0;
	}

	public int getBlockLight(int x, int y, int z) {
		return y < 0 || y > 255 ? 0 : blockLight[index(x, y, z)];
	}

	public void setBlockLight(int x, int y, int z, int light) {
		blockLight[index(x, y, z)] = (byte) light;
	}

	/** The height map value of the column: one above its highest block. */
	public int b(int x, int z) {
		return getHeight(x, z);
	}

	/** The block state at local coordinates. */
	public arc a(int x, int y, int z) {
		return ajt.c(getBlock(x, y, z));
	}

	/** The light at pos, sky light less the amount or block light, whichever is brighter. */
	public int a(cj pos, int amount) {
		return Math.max(world.c(pos) - amount, getBlockLight(pos.p(), pos.q(), pos.r()));
	}

	/** The biome ids, one a column at z * 16 + x. */
	public byte[] l() {
		return biomes;
	}

	public int getBiome(int x, int z) {
		return biomes[((z & 15) << 4) | (x & 15)] & 255;
	}

	public void setBiome(int x, int z, int biome) {
		biomes[((z & 15) << 4) | (x & 15)] = (byte) biome;
	}

	/**
	 * Fills the chunk from a chunk-data packet (here the blocks are already set). The loader's event transformer
	 * injects its listeners at the return of this method; here the stand-in calls them in place.
	 */
	public void a(em buf, int bitmap, boolean isAdded) {
		loaded = true;
		EventInjectionTransformer.fire("ase.a", new EventInfo<ase>(this), buf, bitmap, isAdded);
	}
}
