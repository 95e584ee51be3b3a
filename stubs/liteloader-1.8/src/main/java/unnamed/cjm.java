// Stand-in for Minecraft's GlStateManager (obfuscated cjm, game 1.8): no renderer here, so these draw nothing.
package unnamed;

public final class cjm {
	private cjm() {
	}

	/** Colour. */
	public static void c(float r, float g, float b, float a) {
	}

	/** Blend function. */
	public static void b(int src, int dst) {
	}

	/** Shade model. */
	public static void j(int mode) {
	}

	/** Clears buffers (256: the depth buffer). */
	public static void m(int mask) {
	}
}
