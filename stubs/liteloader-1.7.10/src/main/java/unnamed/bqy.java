// Stand-in for Minecraft's IResourceManager (obfuscated bqy): the resource domains on offer.
package unnamed;

import java.util.Set;

public interface bqy {
	Set<String> a();
}
