// Stand-in for Minecraft's WorldProvider (its obfuscated name is never spelled by the parts): the dimension and whether it has no sky.
package unnamed;

public class WorldProvider {
	private final DimensionType type;
	private final boolean noSky;

	public WorldProvider(DimensionType type, boolean noSky) {
		this.type = type;
		this.noSky = noSky;
	}

	/** Overworld, nether (-1, no sky) or end (1, no sky) by id. */
	public static WorldProvider of(int dimension) {
		String name = dimension == -1 ? "Nether" : dimension == 1 ? "The End" : dimension == 0 ? "Overworld" : "Dimension " + dimension;
		return new WorldProvider(new DimensionType(dimension, name), dimension == -1 || dimension == 1);
	}

	/** Whether the world has no sky. */
	public boolean m() {
		return noSky;
	}

	public DimensionType p() {
		return type;
	}
}
