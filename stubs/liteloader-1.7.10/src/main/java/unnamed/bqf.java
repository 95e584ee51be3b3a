// Stand-in for Minecraft's TextureManager (obfuscated bqf): remembers the texture bound last.
package unnamed;

public class bqf {
	public bqx bound;

	public void a(bqx texture) {
		this.bound = texture;
	}
}
