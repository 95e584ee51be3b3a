// Stand-in for Minecraft's Entity (obfuscated sa): world and position.
package unnamed;

public class sa {
	public ahb o;
	public double s;
	public double t;
	public double u;

	public sa(ahb world) {
		this.o = world;
	}
}
