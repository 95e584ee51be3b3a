// Stand-in for Minecraft's Gui (obfuscated bcv): the z level and the drawing helpers; drawing does nothing.
package unnamed;

public class bcv {
	/** The options background texture. */
	public static final kk b = new kk("textures/gui/options_background.png");
	/** z level. */
	protected float e;

	/** Fills a rectangle. */
	public static void a(int left, int top, int right, int bottom, int color) {
	}

	/** Draws a part of the bound texture. */
	public void b(int x, int y, int u, int v, int width, int height) {
	}

	/** Draws text centred on x. */
	public void a(bct font, String text, int x, int y, int color) {
		font.a(text, (float) (x - font.a(text) / 2), (float) y, color);
	}

	/** Draws text. */
	public void c(bct font, String text, int x, int y, int color) {
		font.a(text, (float) x, (float) y, color);
	}
}
