// Stand-in for Minecraft's client world WorldClient (obfuscated bjb, game 1.8): holds its entities and counts game ticks.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bjb {
	/** The loaded entities. */
	public final List<wv> j = new ArrayList<wv>();
	private long totalTime;

	/** Total game time of the world, in ticks (20 a second). */
	public long K() {
		return this.totalTime;
	}

	/** One game tick (launcher). */
	public void tick() {
		this.totalTime++;
	}

	/** Adds an entity to the world (launcher). */
	public void spawn(wv entity) {
		this.j.add(entity);
	}
}
