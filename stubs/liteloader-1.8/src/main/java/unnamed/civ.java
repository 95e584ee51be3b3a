// Stand-in for Minecraft's WorldRenderer (obfuscated civ, game 1.8), the tessellator's vertex buffer: no renderer
// here, so vertices go nowhere.
package unnamed;

public class civ {
	/** Starts a batch of quads. */
	public void b() {
	}

	/** Opaque colour. */
	public void c(int rgb) {
	}

	/** Colour with alpha. */
	public void a(int rgb, int alpha) {
	}

	/** A vertex with texture coordinates. */
	public void a(double x, double y, double z, double u, double v) {
	}
}
