// Stand-in for Minecraft's GuiButton (obfuscated bcb): position, size, label, press and drag.
package unnamed;

public class bcb extends bbw {
	public int f;
	public int g;
	public int h;
	public int i;
	public String j;
	public int k;
	public boolean l = true;
	public boolean m = true;

	public bcb(int id, int x, int y, int width, int height, String text) {
		this.k = id;
		this.h = x;
		this.i = y;
		this.f = width;
		this.g = height;
		this.j = text;
	}

	/** Hover state: 0 disabled, 1 normal, 2 hovered. */
	public int a(boolean mouseOver) {
		return !l ? 0 : mouseOver ? 2 : 1;
	}

	/** Draws the button; the stand-in draws nothing but runs the drag hook as the game does. */
	public void a(bao game, int mouseX, int mouseY) {
		if (m) {
			this.b(game, mouseX, mouseY);
		}
	}

	protected void b(bao game, int mouseX, int mouseY) {
	}

	public boolean c(bao game, int mouseX, int mouseY) {
		return l && m && mouseX >= h && mouseY >= i && mouseX < h + f && mouseY < i + g;
	}

	public void a(int mouseX, int mouseY) {
	}
}
