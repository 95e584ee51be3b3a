// Stand-in for Minecraft's TextureManager (game 1.8; its obfuscated name is not visible in the parts, which reach it
// through bsu.N()): no renderer here, so binding a texture does nothing.
package unnamed;

public class TextureManager {
	/** Binds the texture of a resource. */
	public void a(oa texture) {
	}
}
