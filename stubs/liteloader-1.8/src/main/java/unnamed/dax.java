// Stand-in for Minecraft's OpenGlHelper (obfuscated dax, game 1.8): no renderer here, so this draws nothing.
package unnamed;

public final class dax {
	private dax() {
	}

	/** Separate blend function for colour and alpha. */
	public static void c(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
	}
}
