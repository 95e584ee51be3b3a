// Stand-in for Minecraft's GameSettings (obfuscated bch): the movement key bindings, hide-GUI and option values.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class bch {
	public KeyBinding P = new KeyBinding("key.forward", 17);
	public KeyBinding Q = new KeyBinding("key.left", 30);
	public KeyBinding R = new KeyBinding("key.back", 31);
	public KeyBinding S = new KeyBinding("key.right", 32);
	public KeyBinding T = new KeyBinding("key.jump", 57);
	public KeyBinding U = new KeyBinding("key.sneak", 42);
	public KeyBinding V = new KeyBinding("key.sprint", 29);
	/** The key bindings of the game and those mods added. */
	public final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>();
	/** Hide the GUI. */
	public boolean ao;
	private final Map<bch$a, Float> values = new HashMap<bch$a, Float>();

	public bch() {
		values.put(bch$a.f, 12.0F);
	}

	/** Whether the key is held. */
	public static boolean a(KeyBinding key) {
		return key.pressed;
	}

	public float a(bch$a option) {
		Float value = values.get(option);
		return value == null ? 0.0F : value;
	}
}
