// Stand-in for Minecraft's MathHelper (obfuscated uv, game 1.8): only the members this project calls.
package unnamed;

public final class uv {
	private uv() {
	}

	/** Clamps value to min..max. */
	public static int a(int value, int min, int max) {
		return value < min ? min : value > max ? max : value;
	}

	/** The smallest power of two not below n (0 for 0). */
	public static int b(int n) {
		int p = n - 1;
		p |= p >> 1;
		p |= p >> 2;
		p |= p >> 4;
		p |= p >> 8;
		p |= p >> 16;
		return p + 1;
	}
}
