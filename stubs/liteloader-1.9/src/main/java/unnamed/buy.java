// Stand-in for Minecraft's ThreadDownloadImageData (obfuscated buy): no download here; holds the texture id the image got.
package unnamed;

public class buy {
	private final int glId;

	public buy(int glId) {
		this.glId = glId;
	}

	public int b() {
		return glId;
	}
}
