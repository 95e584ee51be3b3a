// Stand-in for Minecraft's KeyBinding (001 makes its own under this name): a key code and whether it is held.
package unnamed;

public class KeyBinding {
	private final String description;
	private final int keyCode;
	public boolean pressed;

	public KeyBinding(String description, int keyCode) {
		this.description = description;
		this.keyCode = keyCode;
	}

	public int j() {
		return keyCode;
	}

	public String getDescription() {
		return description;
	}
}
