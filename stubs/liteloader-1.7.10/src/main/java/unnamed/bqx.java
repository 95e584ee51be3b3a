// Stand-in for Minecraft's ResourceLocation (obfuscated bqx): a domain and a path.
package unnamed;

public class bqx {
	private final String domain;
	private final String path;

	public bqx(String location) {
		int colon = location.indexOf(':');
		this.domain = colon < 0 ? "minecraft" : location.substring(0, colon);
		this.path = colon < 0 ? location : location.substring(colon + 1);
	}

	public bqx(String domain, String path) {
		this.domain = domain;
		this.path = path;
	}

	@Override
	public String toString() {
		return domain + ":" + path;
	}
}
