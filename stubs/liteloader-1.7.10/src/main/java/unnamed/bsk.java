// Stand-in for Minecraft's IntegratedServer (obfuscated bsk): the server worlds by dimension.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bsk {
	public final Map<Integer, mt> worlds = new HashMap<Integer, mt>();

	public mt a(int dimension) {
		return worlds.get(dimension);
	}
}
