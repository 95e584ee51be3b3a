// Stand-in for Minecraft's RenderManager (obfuscated cpt, game 1.8): only the members this project calls.
package unnamed;

public class cpt {
	/** The camera's view yaw and pitch, in degrees, for drawing things that face the viewer. */
	public float e;
	public float f;
}
