// Stand-in for Minecraft's FontRenderer (obfuscated bct): 6 pixels a character; keeps what it drew.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bct {
	public final List<String> drawn = new ArrayList<String>();

	/** Width of the text in pixels. */
	public int a(String text) {
		return text == null ? 0 : unnamed.a.a(text).length() * 6;
	}

	/** Draws the text; returns the x after it. */
	public int a(String text, int x, int y, int color) {
		drawn.add(text);
		return x + a(text);
	}

	/** Draws the text with a shadow; returns the x after it. */
	public int a(String text, float x, float y, int color) {
		drawn.add(text);
		return (int) x + a(text) + 1;
	}
}
