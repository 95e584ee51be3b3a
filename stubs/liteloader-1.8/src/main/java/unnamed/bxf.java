// Stand-in for Minecraft's GuiScreen (obfuscated bxf, game 1.8): a screen with buttons. It hands a press of the left
// mouse button to every button and a release to the pressed one; drawing draws the buttons.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class bxf extends bub {
	/** The game. */
	protected bsu j;
	/** Width and height. */
	public int l_2;
	public int m;
	/** The buttons. */
	protected List n_2 = new ArrayList();
	/** The font renderer. */
	protected bty q;
	private bug selectedButton;
	private boolean buttonDown;

	/** Shows the screen on the game at the given size. */
	public void a(bsu mc, int width, int height) {
		this.j = mc;
		this.q = mc.k;
		this.l_2 = width;
		this.m = height;
	}

	/** Draws the screen. */
	public void a(int mouseX, int mouseY, float partialTicks) {
		for (Object button : this.n_2) {
			((bug) button).a(this.j, mouseX, mouseY);
		}
	}

	/** A mouse click: every button under the mouse is pressed and handed to a(bug). */
	protected void a(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton == 0) {
			for (Object o : new ArrayList(this.n_2)) {
				bug button = (bug) o;
				if (button.c(this.j, mouseX, mouseY)) {
					this.selectedButton = button;
					this.a(button);
				}
			}
		}
	}

	/** A mouse release: the pressed button is released. */
	protected void b(int mouseX, int mouseY, int state) {
		if (this.selectedButton != null && state == 0) {
			this.selectedButton.a(mouseX, mouseY);
			this.selectedButton = null;
		}
	}

	/** A button was pressed. */
	protected void a(bug button) {
	}

	/** Reads the mouse: the left button going down is a click, going up a release. LWJGL counts y from the bottom. */
	public void p() {
		int x = Mouse.getX() * this.l_2 / Display.getWidth();
		int y = this.m - Mouse.getY() * this.m / Display.getHeight() - 1;
		boolean down = Mouse.isButtonDown(0);
		if (down != this.buttonDown) {
			this.buttonDown = down;
			if (down) {
				this.a(x, y, 0);
			} else {
				this.b(x, y, 0);
			}
		}
	}

	/** The screen is closed. */
	public void m() {
	}
}
