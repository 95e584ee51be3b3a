// Stand-in for Minecraft's DimensionType (its obfuscated name is never spelled by the parts): id and name.
package unnamed;

public class DimensionType {
	private final int id;
	private final String name;

	public DimensionType(int id, String name) {
		this.id = id;
		this.name = name;
	}

	/** The dimension id. */
	public int a() {
		return id;
	}

	/** The dimension name. */
	public String b() {
		return name;
	}
}
