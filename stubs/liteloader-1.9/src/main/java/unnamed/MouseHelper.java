// Stand-in for Minecraft's MouseHelper (its obfuscated name is never spelled by the parts): whether the mouse is grabbed.
package unnamed;

public class MouseHelper {
	public boolean grabbed;

	/** Grabs the cursor. */
	public void a() {
		grabbed = true;
	}

	/** Releases the cursor. */
	public void b() {
		grabbed = false;
	}
}
