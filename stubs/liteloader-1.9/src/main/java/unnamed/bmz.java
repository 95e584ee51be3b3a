// Stand-in for Minecraft's VertexBuffer (obfuscated bmz): collects the vertices of one draw; nothing is drawn.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bmz {
	/** Vertices since the last begin: x, y, z, u, v, r, g, b, a. */
	public final List<double[]> vertices = new ArrayList<double[]>();
	public int mode;
	public VertexFormat format;
	private final double[] current = new double[9];

	/** Begins a draw. */
	public void a(int mode, VertexFormat format) {
		this.mode = mode;
		this.format = format;
		vertices.clear();
	}

	/** Position. */
	public bmz b(double x, double y, double z) {
		current[0] = x;
		current[1] = y;
		current[2] = z;
		return this;
	}

	/** Texture coordinates. */
	public bmz a(double u, double v) {
		current[3] = u;
		current[4] = v;
		return this;
	}

	/** Colour, 0 to 1 each. */
	public bmz a(float r, float g, float b, float a) {
		current[5] = r;
		current[6] = g;
		current[7] = b;
		current[8] = a;
		return this;
	}

	/** Colour, 0 to 255 each. */
	public bmz b(int r, int g, int b, int a) {
		return a(r / 255.0F, g / 255.0F, b / 255.0F, a / 255.0F);
	}

	/** Ends the vertex. */
	public void d() {
		vertices.add(current.clone());
	}
}
