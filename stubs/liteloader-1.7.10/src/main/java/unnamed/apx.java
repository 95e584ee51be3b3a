// Stand-in for Minecraft's Chunk (obfuscated apx): 16x256x16 block ids and metadata, biomes, height maps.
package unnamed;

public class apx {
	public boolean d;
	public ahb e;
	public int g;
	public int h;
	private final short[] ids = new short[16 * 256 * 16];
	private final byte[] metas = new byte[16 * 256 * 16];
	private final int[] biomes = new int[256];

	public apx(ahb world, int x, int z) {
		this.e = world;
		this.g = x;
		this.h = z;
	}

	private static int index(int x, int y, int z) {
		return (y * 16 + z) * 16 + x;
	}

	/** Sets a block by id; outside 0..255 nothing is stored. */
	public void a(int x, int y, int z, int id, int meta) {
		if (y >= 0 && y < 256) {
			ids[index(x, y, z)] = (short) id;
			metas[index(x, y, z)] = (byte) meta;
		}
	}

	public void a(int x, int z, ahu biome) {
		biomes[z * 16 + x] = biome.ay;
	}

	/** True when no block is set. */
	public boolean g() {
		for (int id : ids) {
			if (id != 0) {
				return false;
			}
		}
		return true;
	}

	public ahu a(int x, int z, ahv source) {
		return ahu.d(biomes[z * 16 + x]);
	}

	/** Height map: one above the highest block that blocks light. */
	public int b(int x, int z) {
		for (int y = 255; y >= 0; y--) {
			if (a(x, y, z).k() > 0) {
				return y + 1;
			}
		}
		return 0;
	}

	/** Precipitation height: one above the highest block that is not air. */
	public int d(int x, int z) {
		for (int y = 255; y >= 0; y--) {
			if (a(x, y, z).o() != awt.a) {
				return y + 1;
			}
		}
		return 0;
	}

	/** The block; air outside 0..255. */
	public aji a(int x, int y, int z) {
		return aji.e(y >= 0 && y < 256 ? ids[index(x, y, z)] : 0);
	}

	public int c(int x, int y, int z) {
		return y >= 0 && y < 256 ? metas[index(x, y, z)] : 0;
	}

	/** Saved light: the stand-in world lies in full daylight with no block light. */
	public int a(ahn type, int x, int y, int z) {
		return type == ahn.a ? 15 : 0;
	}
}
