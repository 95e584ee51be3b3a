// Stand-in for the game's power-of-two math helper: the smallest power of two not below n.
package unnamed;

public class PowerOfTwoUtil {
	public static int nextPowerOfTwo(int n) {
		return n <= 1 ? 1 : Integer.highestOneBit(n - 1) << 1;
	}
}
