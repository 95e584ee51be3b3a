// Stand-in for Minecraft's ResourceLocation (obfuscated kk): a domain and a path.
package unnamed;

public class kk {
	private final String domain;
	private final String path;

	public kk(String domain, String path) {
		this.domain = domain;
		this.path = path;
	}

	public kk(String location) {
		int colon = location.indexOf(':');
		// A leading colon leaves an empty domain here; ResourceLocation uses minecraft then, and
		// lowercases domains.
		this.domain = colon < 0 ? "minecraft" : location.substring(0, colon);
		this.path = colon < 0 ? location : location.substring(colon + 1);
	}

	/** The path. */
	public String a() {
		return path;
	}

	public String b() {
		return domain;
	}

	@Override
	public String toString() {
		return domain + ":" + path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof kk && ((kk) o).domain.equals(domain) && ((kk) o).path.equals(path);
	}

	@Override
	public int hashCode() {
		return 31 * domain.hashCode() + path.hashCode();
	}
}
