// Stand-in for Minecraft's main class Minecraft (obfuscated bsu, game 1.8): only the members this project calls.
package unnamed;

import org.lwjgl.opengl.Display;

public class bsu {
	private static bsu instance;

	/** The font renderer. */
	public bty k = new bty();
	/** The world being played, null at the title screen. */
	public bjb f;
	/** The local player, null at the title screen. */
	public cio h;
	/** The screen shown, null while playing. */
	public bxf m;
	private final cpt renderManager = new cpt();
	private final TextureManager textureManager = new TextureManager();

	public bsu() {
		instance = this;
	}

	/** The running game. */
	public static bsu z() {
		return instance;
	}

	/** The system clock in milliseconds. */
	public static long I() {
		return System.nanoTime() / 1000000L;
	}

	/** The texture manager. */
	public TextureManager N() {
		return this.textureManager;
	}

	/** Shows a screen (null: back to the game); the screen shown before is closed first. */
	public void a(bxf screen) {
		if (this.m != null) {
			this.m.m();
		}
		this.m = screen;
		if (screen != null) {
			screen.a(this, Display.getWidth(), Display.getHeight());
		}
	}

	/** The entity render manager, which holds the camera's view angles. */
	public cpt af() {
		return this.renderManager;
	}
}
