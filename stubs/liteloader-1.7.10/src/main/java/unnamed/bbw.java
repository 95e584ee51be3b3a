// Stand-in for Minecraft's Gui (obfuscated bbw): the options background texture; drawing does nothing.
package unnamed;

public class bbw {
	public static final bqx b = new bqx("textures/gui/options_background.png");

	public void b(int x, int y, int u, int v, int width, int height) {
	}
}
