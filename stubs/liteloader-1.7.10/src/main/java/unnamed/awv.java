// Stand-in for Minecraft's MapColor (obfuscated awv): the colour a block shows on a map.
package unnamed;

public class awv {
	public final int L;

	public awv(int rgb) {
		this.L = rgb;
	}
}
