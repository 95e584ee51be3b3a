// Stand-in for Minecraft's Tessellator (obfuscated bnu): "draws" a buffer by keeping it in a log a run can read.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bnu {
	private static final bnu INSTANCE = new bnu();
	/** One entry per draw: the mode and the vertices. */
	public static final List<Draw> draws = new ArrayList<Draw>();
	private final bmz buffer = new bmz();

	public static final class Draw {
		public final int mode;
		public final VertexFormat format;
		public final List<double[]> vertices;
		/** The colour set (bni) when it was drawn. */
		public final float[] color = bni.lastColor.clone();

		Draw(int mode, VertexFormat format, List<double[]> vertices) {
			this.mode = mode;
			this.format = format;
			this.vertices = vertices;
		}
	}

	public static bnu a() {
		return INSTANCE;
	}

	public bmz c() {
		return buffer;
	}

	/** Draws what the buffer holds. */
	public void b() {
		draws.add(new Draw(buffer.mode, buffer.format, new ArrayList<double[]>(buffer.vertices)));
		buffer.vertices.clear();
	}
}
