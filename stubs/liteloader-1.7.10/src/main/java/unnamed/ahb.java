// Stand-in for Minecraft's World (obfuscated ahb): a provider and the chunks it holds in a map.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ahb {
	public aqo t;
	private final Map<Long, apx> chunks = new HashMap<Long, apx>();
	/** The entities in the world. */
	public final List<sa> e = new ArrayList<sa>();

	public ahb(aqo provider) {
		this.t = provider;
	}

	private static long key(int x, int z) {
		return ((long) x << 32) ^ (z & 0xFFFFFFFFL);
	}

	/** Adds a chunk and marks it loaded. */
	public apx a(apx chunk) {
		chunk.d = true;
		chunks.put(key(chunk.g, chunk.h), chunk);
		return chunk;
	}

	/** The chunk at chunk coordinates, or null. */
	public apx e(int x, int z) {
		return chunks.get(key(x, z));
	}

	/** The chunk at block coordinates; an empty unloaded chunk where none is held. */
	public apx d(int x, int z) {
		apx chunk = e(x >> 4, z >> 4);
		return chunk != null ? chunk : new apx(this, x >> 4, z >> 4);
	}

	/** Spawns an entity. */
	public boolean d(sa entity) {
		entity.o = this;
		return e.add(entity);
	}
}
