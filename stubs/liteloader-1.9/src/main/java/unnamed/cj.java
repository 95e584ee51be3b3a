// Stand-in for Minecraft's BlockPos (obfuscated cj): three block coordinates.
package unnamed;

public class cj {
	private final int x;
	private final int y;
	private final int z;

	public cj(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int p() {
		return x;
	}

	public int q() {
		return y;
	}

	public int r() {
		return z;
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
}
