// Stand-in for Minecraft's GuiScreen (obfuscated bfb): size, buttons and the input and draw calls the game makes.
// Its input methods declare no checked exception, as the parts' overrides call them without one.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bfb extends bcv {
	protected bcf mc;
	protected bct fontRenderer;
	/** Width and height in scaled pixels. */
	public int l;
	public int height;
	protected List<bcz> buttonList = new ArrayList<bcz>();

	/** Called by the game when the screen is shown or resized. */
	public void setWorldAndResolution(bcf mc, int width, int height) {
		this.mc = mc;
		this.fontRenderer = mc.getFontRenderer();
		this.l = width;
		this.height = height;
		this.buttonList.clear();
		b();
	}

	/** initGui. */
	public void b() {
	}

	/** actionPerformed. */
	protected void a(bcz button) {
	}

	/** handleMouseInput. */
	public void k() {
	}

	/** mouseClicked: presses the button under the cursor. */
	protected void b(int mouseX, int mouseY, int button) {
		if (button == 0) {
			for (bcz b : new ArrayList<bcz>(buttonList)) {
				if (b.mousePressed(mc, mouseX, mouseY)) {
					a(b);
				}
			}
		}
	}

	/** keyTyped: escape closes the screen. */
	protected void a(char typedChar, int keyCode) {
		if (keyCode == 1) {
			mc.a(null);
		}
	}

	/** drawScreen: draws the buttons. */
	public void a(int mouseX, int mouseY, float partialTicks) {
		for (bcz b : buttonList) {
			b.drawButton(mc, mouseX, mouseY);
		}
	}

	/** Draws the background. */
	public void c() {
	}

	/** onGuiClosed. */
	public void m() {
	}

	/** The game's entry for a click on the screen (the methods above are protected). */
	public void mouseClicked(int mouseX, int mouseY, int button) {
		b(mouseX, mouseY, button);
	}

	/** The game's entry for a key on the screen. */
	public void keyTyped(char typedChar, int keyCode) {
		a(typedChar, keyCode);
	}
}
