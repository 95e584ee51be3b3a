// Stand-in for Minecraft's Biome (obfuscated aif): the biomes by id and their names.
package unnamed;

public class aif {
	private static final String[] NAMES = { "Ocean", "Plains", "Desert", "Extreme Hills", "Forest", "Taiga", "Swampland", "River" };
	private final String name;

	private aif(String name) {
		this.name = name;
	}

	/** The biome of an id. */
	public static aif a(int id) {
		return new aif(id >= 0 && id < NAMES.length ? NAMES[id] : "Biome " + id);
	}

	/** The biome's name. */
	public String l() {
		return name;
	}
}
