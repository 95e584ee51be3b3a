// Stand-in for Minecraft's ResourceLocation (obfuscated oa, game 1.8): a named resource of the game.
package unnamed;

public class oa {
	private final String path;

	public oa(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		return "minecraft:" + this.path;
	}
}
