// Stand-in for Minecraft's GuiButton (obfuscated bug, game 1.8): a clickable rectangle with a label.
package unnamed;

public class bug extends bub {
	/** The button texture. */
	protected static final oa a = new oa("textures/gui/widgets.png");

	/** Width and height. */
	public int f;
	public int g;
	/** Position. */
	public int h;
	public int i;
	/** The label. */
	public String j;
	public int k;
	/** Enabled and visible. */
	public boolean l = true;
	public boolean m = true;
	/** Whether the mouse was over the button when it was last drawn. */
	protected boolean n;

	public bug(int id, int x, int y, int width, int height, String text) {
		this.k = id;
		this.h = x;
		this.i = y;
		this.f = width;
		this.g = height;
		this.j = text;
	}

	/** 0 when disabled, 2 when the mouse is over it, else 1: the row of the button texture. */
	protected int a(boolean mouseOver) {
		return !this.l ? 0 : mouseOver ? 2 : 1;
	}

	/** Draws the button, then what a subclass draws on it (b), then the label. */
	public void a(bsu mc, int mouseX, int mouseY) {
		if (this.m) {
			mc.N().a(a);
			this.n = mouseX >= this.h && mouseY >= this.i && mouseX < this.h + this.f && mouseY < this.i + this.g;
			int row = this.a(this.n);
			this.b(this.h, this.i, 0, 46 + row * 20, this.f / 2, this.g);
			this.b(this.h + this.f / 2, this.i, 200 - this.f / 2, 46 + row * 20, this.f / 2, this.g);
			this.b(mc, mouseX, mouseY);
			this.a(mc.k, this.j, this.h + this.f / 2, this.i + (this.g - 8) / 2, !this.l ? 10526880 : this.n ? 16777120 : 14737632);
		}
	}

	/** Called while the button is drawn, and so every frame while the mouse drags it. */
	protected void b(bsu mc, int mouseX, int mouseY) {
	}

	/** A press: true when the button is enabled, visible and under the mouse. */
	public boolean c(bsu mc, int mouseX, int mouseY) {
		return this.l && this.m && mouseX >= this.h && mouseY >= this.i && mouseX < this.h + this.f && mouseY < this.i + this.g;
	}

	/** The mouse was released after a press on this button. */
	public void a(int mouseX, int mouseY) {
	}
}
