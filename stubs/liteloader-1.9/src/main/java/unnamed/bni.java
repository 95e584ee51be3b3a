// Stand-in for Minecraft's GlStateManager (obfuscated bni): passes the state to GL11; keeps the last scale and colour.
package unnamed;

import org.lwjgl.opengl.GL11;

public final class bni {
	public static float[] lastScale = new float[3];
	public static float[] lastColor = { 1.0F, 1.0F, 1.0F, 1.0F };

	private bni() {
	}

	public static void a(boolean depthMask) {
		GL11.glDepthMask(depthMask);
	}

	public static void a(int func, float ref) {
		GL11.glAlphaFunc(func, ref);
	}

	public static void a(float factor, float units) {
		GL11.glPolygonOffset(factor, units);
	}

	/**
	 * The alpha factors are ignored here; GlStateManager passes all four on, to a separate blend
	 * function where the driver supports one.
	 */
	public static void a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
		GL11.glBlendFunc(srcRgb, dstRgb);
	}

	public static void b(int src, int dst) {
		GL11.glBlendFunc(src, dst);
	}

	public static void b(float x, float y, float z) {
		lastScale = new float[] { x, y, z };
		GL11.glScalef(x, y, z);
	}

	public static void b(float angle, float x, float y, float z) {
		GL11.glRotatef(angle, x, y, z);
	}

	public static void c(float x, float y, float z) {
		GL11.glTranslatef(x, y, z);
	}

	public static void c(float r, float g, float b, float a) {
		lastColor = new float[] { r, g, b, a };
		GL11.glColor4f(r, g, b, a);
	}

	public static void G() {
		GL11.glPushMatrix();
	}

	public static void H() {
		GL11.glPopMatrix();
	}

	/** Enables blending. */
	public static void m() {
		GL11.glEnable(GL11.GL_BLEND);
	}

	/** Enables the alpha test. */
	public static void e() {
		GL11.glEnable(GL11.GL_ALPHA_TEST);
	}
}
