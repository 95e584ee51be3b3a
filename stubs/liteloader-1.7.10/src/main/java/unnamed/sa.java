// Stand-in for Minecraft 1.7.10's Entity (obfuscated sa): only the members this project calls.
package unnamed;

public class sa {
	/** The world. */
	public ahb o;
	/** posX */
	public double s;
	/** posY */
	public double t;
	/** posZ */
	public double u;

	public sa(ahb world) {
		this.o = world;
	}
}
