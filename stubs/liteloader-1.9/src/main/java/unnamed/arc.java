// Stand-in for Minecraft's IBlockState (obfuscated arc): a block's state, here one a block id, with its material and map colour.
package unnamed;

public class arc {
	final int id;
	private final axe material;
	private final axf mapColor;

	arc(int id, axe material, int mapColor) {
		this.id = id;
		this.material = material;
		this.mapColor = new axf(mapColor);
	}

	/** The material. */
	public axe a() {
		return material;
	}

	/** The map colour. */
	public axf r() {
		return mapColor;
	}
}
