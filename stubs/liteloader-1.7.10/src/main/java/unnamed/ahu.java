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

	// The game's own biomes that the stand-in world uses: id, name, map colour, grass and foliage colour.
	static {
		new ahu(0, "Ocean", 0x000070, 0x8EB971, 0x71A74D);
		new ahu(1, "Plains", 0x8DB360, 0x91BD59, 0x77AB2F);
		new ahu(2, "Desert", 0xFA9418, 0xBFB755, 0xAEA42A);
		new ahu(4, "Forest", 0x056621, 0x79C05A, 0x59AE30);
	}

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
