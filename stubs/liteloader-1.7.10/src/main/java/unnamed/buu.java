// Stand-in for Minecraft's OpenGlHelper (obfuscated buu): blending calls do nothing.
package unnamed;

public class buu {
	public static void c(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
	}
}
