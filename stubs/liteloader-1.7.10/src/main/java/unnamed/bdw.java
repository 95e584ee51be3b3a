// Stand-in for Minecraft's GuiScreen (obfuscated bdw): the game, size and buttons of a screen.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bdw extends bbw {
	public bao k;
	public int l_2;
	public int m;
	public List n_2 = new ArrayList();

	/** Called when the screen closes. */
	public void m() {
	}

	/** Handles mouse input. */
	public void k() {
	}
}
