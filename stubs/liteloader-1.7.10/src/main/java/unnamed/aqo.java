// Stand-in for Minecraft's WorldProvider (obfuscated aqo): dimension id, name, sky flag, biome source.
package unnamed;

public class aqo {
	public int i;
	/** True when the dimension has no sky (the nether). */
	public boolean g;
	public ahv e = new ahv();
	private final String name;

	public aqo(int dimension, String name, boolean noSky) {
		this.i = dimension;
		this.name = name;
		this.g = noSky;
	}

	public String l() {
		return name;
	}
}
