// Stand-in for Minecraft's TextureManager (its obfuscated name is never spelled by the parts): gives each location a
// texture id and keeps the last one bound.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class GameTextureManager {
	private final Map<kk, Integer> ids = new HashMap<kk, Integer>();
	private int nextId = 1000;
	public kk lastBound;

	/** Binds the texture of a location. */
	public void a(kk location) {
		getTextureId(location);
		lastBound = location;
	}

	public int getTextureId(kk location) {
		Integer id = ids.get(location);
		if (id == null) {
			id = nextId++;
			ids.put(location, id);
		}
		return id;
	}
}
