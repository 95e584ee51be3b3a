// Stand-in for Minecraft's IResourcePack (obfuscated bra): the resource domains a pack serves.
package unnamed;

import java.util.Set;

public interface bra {
	Set<String> c();
}
