// Stand-in for Minecraft's chunk loader (obfuscated asm): reads chunks kept in the save (here: a map).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class asm {
	private final Map<Long, ase> saved = new HashMap<Long, ase>();

	private static long key(int x, int z) {
		return ((long) x << 32) ^ (z & 0xffffffffL);
	}

	public void save(ase chunk) {
		saved.put(key(chunk.b, chunk.c), chunk);
	}

	/** The saved chunk at chunk coordinates, or null where the save holds none. */
	public ase a(aht world, int cx, int cz) {
		return saved.get(key(cx, cz));
	}
}
