// Stand-in for Minecraft's DefaultPlayerSkin (obfuscated bvw): the default skin of a player id.
package unnamed;

import java.util.UUID;

public final class bvw {
	private static final kk STEVE = new kk("textures/entity/steve.png");
	private static final kk ALEX = new kk("textures/entity/alex.png");

	private bvw() {
	}

	public static kk a(UUID id) {
		return (id.hashCode() & 1) == 1 ? ALEX : STEVE;
	}
}
