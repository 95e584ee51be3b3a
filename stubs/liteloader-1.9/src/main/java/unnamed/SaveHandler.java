// Stand-in for Minecraft's save handler (its obfuscated name is never spelled by the parts): one chunk loader a dimension.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SaveHandler {
	private final Map<Integer, asm> loaders = new HashMap<Integer, asm>();

	/** The chunk loader of the provider's dimension. */
	public asm a(WorldProvider provider) {
		asm loader = loaders.get(provider.p().a());
		if (loader == null) {
			loader = new asm();
			loaders.put(provider.p().a(), loader);
		}
		return loader;
	}
}
