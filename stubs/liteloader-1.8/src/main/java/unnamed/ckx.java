// Stand-in for Minecraft's Tessellator (obfuscated ckx, game 1.8): no renderer here, so drawing draws nothing.
package unnamed;

public class ckx {
	private static final ckx instance = new ckx();
	private final civ buffer = new civ();

	public static ckx a() {
		return instance;
	}

	/** The vertex buffer. */
	public civ c() {
		return this.buffer;
	}

	/** Draws what was put into the buffer. */
	public void b() {
	}
}
