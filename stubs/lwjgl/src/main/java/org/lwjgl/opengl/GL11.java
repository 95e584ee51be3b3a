// Stand-in for LWJGL's GL11 (OpenGL 1.1): no renderer here, so calls draw nothing; it only keeps which capabilities are enabled.
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

public final class GL11 {
	public static final int GL_ONE = 1;
	public static final int GL_TRIANGLE_STRIP = 0x5;
	public static final int GL_SRC_ALPHA = 0x302;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 0x303;
	public static final int GL_CULL_FACE = 0xB44;
	public static final int GL_LIGHTING = 0xB50;
	public static final int GL_FOG = 0xB60;
	public static final int GL_DEPTH_TEST = 0xB71;
	public static final int GL_ALPHA_TEST = 0xBC0;
	public static final int GL_BLEND = 0xBE2;
	public static final int GL_TEXTURE_2D = 0xDE1;
	public static final int GL_FLAT = 0x1D00;
	public static final int GL_SMOOTH = 0x1D01;
	public static final int GL_POLYGON_OFFSET_FILL = 0x8037;

	private static final Set<Integer> enabled = new HashSet<Integer>();

	private GL11() {
	}

	public static void glEnable(int cap) {
		enabled.add(cap);
	}

	public static void glDisable(int cap) {
		enabled.remove(cap);
	}

	public static boolean glIsEnabled(int cap) {
		return enabled.contains(cap);
	}

	public static void glAlphaFunc(int func, float ref) {
	}

	public static void glBlendFunc(int sfactor, int dfactor) {
	}

	public static void glClear(int mask) {
	}

	public static void glColor4f(float r, float g, float b, float a) {
	}

	public static void glDepthMask(boolean flag) {
	}

	public static void glNormal3f(float x, float y, float z) {
	}

	public static void glPolygonOffset(float factor, float units) {
	}

	public static void glPushMatrix() {
	}

	public static void glPopMatrix() {
	}

	public static void glRotatef(float angle, float x, float y, float z) {
	}

	public static void glScalef(float x, float y, float z) {
	}

	public static void glShadeModel(int mode) {
	}

	public static void glTranslatef(float x, float y, float z) {
	}
}
