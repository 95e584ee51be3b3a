// Stand-in for Minecraft's integrated server (its obfuscated name is never spelled by the parts): the world name, the worlds, the players.
package unnamed;

public class IntegratedServer {
	private final String worldName;
	public lp[] d;
	private final PlayerList players = new PlayerList();

	public IntegratedServer(String worldName, lp... worlds) {
		this.worldName = worldName;
		this.d = worlds;
	}

	/** The world of a dimension, or null. */
	public lp a(int dimension) {
		for (lp world : d) {
			if (world.s.p().a() == dimension) {
				return world;
			}
		}
		return null;
	}

	public String T() {
		return worldName;
	}

	public PlayerList al() {
		return players;
	}
}
