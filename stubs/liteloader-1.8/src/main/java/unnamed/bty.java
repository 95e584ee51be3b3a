// Stand-in for Minecraft's FontRenderer (obfuscated bty, game 1.8): a fixed-width font that draws nothing and
// keeps what it was last asked to draw, so a run can read it.
package unnamed;

public class bty {
	private static final int CHAR_WIDTH = 6;

	private String lastText;

	/** Width in pixels of a string; formatting codes (section sign and the next char) take no room. */
	public int a(String text) {
		if (text == null) {
			return 0;
		}
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) {
				i++;
			} else {
				width += CHAR_WIDTH;
			}
		}
		return width;
	}

	/** Draws a string with its shadow at (x, y); returns the x where the text ends. */
	public int a(String text, float x, float y, int color) {
		this.lastText = text;
		return (int) x + this.a(text) + 1;
	}

	/** The text last drawn, or null if nothing was drawn since {@link #forgetLastDrawn()}. */
	public String getLastDrawn() {
		return this.lastText;
	}

	public void forgetLastDrawn() {
		this.lastText = null;
	}
}
