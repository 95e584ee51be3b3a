// Stand-in for Minecraft's DefaultVertexFormats (obfuscated bvp): the formats the parts draw with.
package unnamed;

public final class bvp {
	public static final VertexFormat f = new VertexFormat("position_color");
	public static final VertexFormat g = new VertexFormat("position_tex");
	public static final VertexFormat i = new VertexFormat("position_tex_color");

	private bvp() {
	}
}
