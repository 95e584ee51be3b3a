// Stand-in for Minecraft's Tessellator (obfuscated bmh): draws nothing, counts the vertices and draw calls.
package unnamed;

public class bmh {
	public static final bmh a = new bmh();
	public int vertices;
	public int draws;

	public void b() {
		a(7);
	}

	public void a(int mode) {
	}

	public int a() {
		draws++;
		return 0;
	}

	public void c(int rgb) {
	}

	public void a(int rgb, int alpha) {
	}

	public void a(float r, float g, float b, float a) {
	}

	public void a(double x, double y, double z) {
		vertices++;
	}

	public void a(double x, double y, double z, double u, double v) {
		vertices++;
	}
}
