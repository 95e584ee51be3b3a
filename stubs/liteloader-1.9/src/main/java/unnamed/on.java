// Stand-in for Minecraft's MathHelper (obfuscated on): rounding up to a power of two.
package unnamed;

public final class on {
	private on() {
	}

	/** The smallest power of two not below value. */
	public static int c(int value) {
		int power = 1;
		while (power < value) {
			power <<= 1;
		}
		return power;
	}
}
