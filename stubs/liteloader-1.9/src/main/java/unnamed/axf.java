// Stand-in for Minecraft's MapColor (obfuscated axf): the colour a block shows on maps.
package unnamed;

public class axf {
	/** RGB colour. */
	public final int L;

	public axf(int color) {
		this.L = color;
	}
}
