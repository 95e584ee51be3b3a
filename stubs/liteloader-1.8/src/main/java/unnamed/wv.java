// Stand-in for Minecraft's Entity (obfuscated wv, game 1.8): only the members this project calls.
package unnamed;

public class wv {
	/** Position. */
	public double s;
	public double t;
	public double u;
	/** Rotation yaw and pitch, in degrees. */
	public float y;
	public float z;
	/** Height of the entity's box. */
	public float K = 1.8F;

	/** The entity's name. */
	public String d_() {
		return "entity";
	}
}
