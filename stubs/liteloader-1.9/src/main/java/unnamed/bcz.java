// Stand-in for Minecraft's GuiButton (obfuscated bcz): id, place, label and whether it is enabled.
package unnamed;

public class bcz extends bcv {
	public int k;
	public boolean l = true;
	public boolean visible = true;
	public String j;
	public int xPosition, yPosition, width, height;

	public bcz(int id, int x, int y, int width, int height, String label) {
		this.k = id;
		this.xPosition = x;
		this.yPosition = y;
		this.width = width;
		this.height = height;
		this.j = label;
	}

	public bcz(int id, int x, int y, String label) {
		this(id, x, y, 200, 20, label);
	}

	/** Draws the button. */
	public void drawButton(bcf mc, int mouseX, int mouseY) {
		if (visible) {
			mc.getFontRenderer().a(j, (float) xPosition, (float) yPosition, -1);
		}
	}

	/** Whether a click at the point presses the button. */
	public boolean mousePressed(bcf mc, int mouseX, int mouseY) {
		return l && visible && mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
	}
}
