// Stand-in for Minecraft's AbstractClientPlayer (obfuscated cil, game 1.8): a player in a client world, known by name.
package unnamed;

public class cil extends xm {
	private final String name;

	public cil(String name) {
		this.name = name;
	}

	@Override
	public String d_() {
		return this.name;
	}
}
