// Stand-in for Minecraft's BiomeGenBase (obfuscated ahu): the biome table with names, map colours and tints.
package unnamed;

public class ahu {
	private static final ahu[] biomes = new ahu[256];
	public String af;
	public int ag;
	public int ay;
	private final int grass;
	private final int foliage;
	/** Water colour multiplier. */
	public int az = 0xFFFFFF;

	public ahu(int id, String name, int color, int grass, int foliage) {
		this.ay = id;
		this.af = name;
		this.ag = color;
		this.grass = grass;
		this.foliage = foliage;
		biomes[id] = this;
	}

	public static ahu d(int id) {
		return id >= 0 && id < biomes.length ? biomes[id] : null;
	}

	public static ahu[] n() {
		return biomes;
	}

	/** Grass colour at a position. */
	public int b(int x, int y, int z) {
		return grass;
	}

	/** Foliage colour at a position. */
	public int c(int x, int y, int z) {
		return foliage;
	}
}
