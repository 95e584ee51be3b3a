// Stand-in for Minecraft's reloadable resource manager (obfuscated bqv): domains of the packs, reload listeners.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class bqv implements bqy {
	private final Set<String> domains = new LinkedHashSet<String>();
	private final List<bqz> listeners = new ArrayList<bqz>();

	@Override
	public Set<String> a() {
		return domains;
	}

	/** Registers a listener and tells it once, as the game does. */
	public void a(bqz listener) {
		listeners.add(listener);
		listener.a(this);
	}

	public List<bqz> listeners() {
		return listeners;
	}

	/** Reloads from the given packs: their domains, then every listener. */
	public void a(List<?> packs) {
		domains.clear();
		for (Object pack : packs) {
			domains.addAll(((bra) pack).c());
		}
		for (bqz listener : new ArrayList<bqz>(listeners)) {
			listener.a(this);
		}
	}
}
