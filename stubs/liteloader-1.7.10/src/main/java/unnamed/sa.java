// Stand-in for Minecraft 1.7.10's Entity (obfuscated sa): only the members this project calls.
package unnamed;

public class sa {
	/** posY */
	public double t;
}
