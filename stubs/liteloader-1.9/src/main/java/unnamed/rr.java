// Stand-in for Minecraft's Entity (obfuscated rr): position, last-tick position, world and dimension.
package unnamed;

public class rr {
	/** Position. */
	public double p, q, r;
	/** Position at the last tick. */
	public double M, N, O;
	public aht l;
	/** Dimension id. */
	public int am;

	public rr(aht world) {
		this.l = world;
	}

	/** Moves the entity; the last-tick position keeps the old one. */
	public void setPosition(double x, double y, double z) {
		M = p;
		N = q;
		O = r;
		p = x;
		q = y;
		r = z;
	}
}
