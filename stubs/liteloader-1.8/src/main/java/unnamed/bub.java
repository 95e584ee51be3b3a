// Stand-in for Minecraft's Gui (obfuscated bub, game 1.8): the drawing helpers of screens and buttons. No renderer
// here, so rectangles draw nothing; text goes to the font renderer.
package unnamed;

public class bub {
	/** The tiling background of option screens and lists. */
	public static final oa b = new oa("textures/gui/options_background.png");

	/** Draws a part (u, v, width, height) of the bound texture at (x, y). */
	public void b(int x, int y, int u, int v, int width, int height) {
	}

	/** Draws a string centred on x. */
	public void a(bty font, String text, int x, int y, int color) {
		font.a(text, (float) (x - font.a(text) / 2), (float) y, color);
	}
}
