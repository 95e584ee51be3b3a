// Stand-in for Minecraft's GuiTextField (obfuscated bul, game 1.8): a one-line text field that takes typed keys
// while focused. Drawing draws nothing.
package unnamed;

public class bul {
	private static final int KEY_BACK = 14;

	private final bty font;
	private final int x;
	private final int y;
	private String text = "";
	private boolean focused;

	public bul(int id, bty font, int x, int y, int width, int height) {
		this.font = font;
		this.x = x;
		this.y = y + (height - 8) / 2;
	}

	/** Draws the field and its text. */
	public void g() {
		this.font.a(this.text, (float) (this.x + 4), (float) this.y, 14737632);
	}

	public void b(boolean focused) {
		this.focused = focused;
	}

	public boolean m() {
		return this.focused;
	}

	/** A typed key: backspace deletes the last character, a printable character is added; only while focused. */
	public boolean a(char c, int keyCode) {
		if (!this.focused) {
			return false;
		}
		if (keyCode == KEY_BACK) {
			if (this.text.length() > 0) {
				this.text = this.text.substring(0, this.text.length() - 1);
			}
			return true;
		}
		if (c >= ' ' && c != 127 && c != '\u00a7') {
			this.text += c;
			return true;
		}
		return false;
	}

	public void a(String text) {
		this.text = text;
	}

	public String b() {
		return this.text;
	}

	/** Clears the text. */
	public void a() {
		this.text = "";
	}
}
