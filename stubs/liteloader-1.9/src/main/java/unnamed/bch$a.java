// Stand-in for Minecraft's GameSettings.Options (binary name bch$a, written here as a top-level class): the options read as values.
package unnamed;

public final class bch$a {
	/** Render distance in chunks. */
	public static final bch$a f = new bch$a("renderDistance");

	private final String name;

	private bch$a(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
