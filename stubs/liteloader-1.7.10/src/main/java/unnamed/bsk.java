// Stand-in for Minecraft's IntegratedServer (obfuscated bsk): the server worlds by dimension.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bsk {
	public final Map<Integer, mt> worlds = new HashMap<Integer, mt>();
	private final String folderName;

	public bsk(String folderName) {
		this.folderName = folderName;
	}

	/** The save folder's name. */
	public String N() {
		return folderName;
	}

	public mt a(int dimension) {
		return worlds.get(dimension);
	}
}
