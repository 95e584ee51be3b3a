// Stand-in for Minecraft's World (obfuscated aht): chunks in a map, entities in a list.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class aht implements aig {
	public WorldProvider s;
	private final Map<Long, ase> chunks = new HashMap<Long, ase>();
	public final List<rr> entities = new ArrayList<rr>();

	public aht(WorldProvider provider) {
		this.s = provider;
	}

	private static long key(int x, int z) {
		return ((long) x << 32) ^ (z & 0xffffffffL);
	}

	/** The chunk at chunk coordinates; an empty, unloaded one where none is held. */
	public ase a(int cx, int cz) {
		ase chunk = chunks.get(key(cx, cz));
		if (chunk == null) {
			chunk = new ase(this, cx, cz);
			chunk.setLoaded(false);
		}
		return chunk;
	}

	/** The chunk holding the block at pos. */
	public ase f(cj pos) {
		return a(pos.p() >> 4, pos.r() >> 4);
	}

	/** Adds (or returns) the loaded chunk at chunk coordinates. */
	public ase loadChunk(int cx, int cz) {
		ase chunk = chunks.get(key(cx, cz));
		if (chunk == null) {
			chunk = new ase(this, cx, cz);
			chunks.put(key(cx, cz), chunk);
		}
		chunk.setLoaded(true);
		return chunk;
	}

	public List<ase> getLoadedChunks() {
		return new ArrayList<ase>(chunks.values());
	}

	public void spawnEntity(rr entity) {
		entity.l = this;
		entities.add(entity);
	}

	/** The block state at pos. */
	public arc o(cj pos) {
		return f(pos).a(pos.p() & 15, pos.q(), pos.r() & 15);
	}

	public int o() {
		return 256;
	}

	public int b(cj pos) {
		return f(pos).getBlockLight(pos.p(), pos.q(), pos.r());
	}

	public int c(cj pos) {
		if (s.m()) {
			return ahq.b();
		}
		return pos.q() >= f(pos).getHeight(pos.p(), pos.r()) ? ahq.a() : ahq.b();
	}
}
