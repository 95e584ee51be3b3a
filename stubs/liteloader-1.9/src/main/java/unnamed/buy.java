// Stand-in for Minecraft's ThreadDownloadImageData (obfuscated buy): no download here; holds the texture id the image got.
package unnamed;

public class buy {
	private final int glId;
	public final kk location;

	public buy(kk location, int glId) {
		this.location = location;
		this.glId = glId;
	}

	public int b() {
		return glId;
	}
}
