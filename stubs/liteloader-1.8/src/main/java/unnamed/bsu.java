// Stand-in for Minecraft's main class Minecraft (obfuscated bsu, game 1.8): only the members this project calls.
package unnamed;

public class bsu {
	private static bsu instance;

	/** The font renderer. */
	public bty k = new bty();
	/** The world being played, null at the title screen. */
	public bjb f;
	/** The local player, null at the title screen. */
	public cio h;
	private final cpt renderManager = new cpt();

	public bsu() {
		instance = this;
	}

	/** The running game. */
	public static bsu z() {
		return instance;
	}

	/** The entity render manager, which holds the camera's view angles. */
	public cpt af() {
		return this.renderManager;
	}
}
