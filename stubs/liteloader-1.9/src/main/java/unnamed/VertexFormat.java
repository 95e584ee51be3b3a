// Stand-in for Minecraft's VertexFormat (its obfuscated name is never spelled by the parts): a name only.
package unnamed;

public class VertexFormat {
	private final String name;

	public VertexFormat(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
