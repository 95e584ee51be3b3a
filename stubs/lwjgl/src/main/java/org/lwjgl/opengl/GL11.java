// Stand-in for LWJGL's GL11 (OpenGL 1.1): no renderer here, so calls draw nothing; it only keeps which capabilities are enabled and the textures' pixels.
package org.lwjgl.opengl;

import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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
	public static final int GL_TEXTURE_WIDTH = 0x1000;
	public static final int GL_TEXTURE_HEIGHT = 0x1001;
	public static final int GL_TEXTURE_MAG_FILTER = 0x2800;
	public static final int GL_TEXTURE_MIN_FILTER = 0x2801;
	public static final int GL_RGBA = 0x1908;
	public static final int GL_TEXTURE_BINDING_2D = 0x8069;

	private static final Set<Integer> enabled = new HashSet<Integer>();

	/** Texture objects: the pixels (ints as uploaded) and the size, by texture id; the one bound. */
	private static final Map<Integer, int[]> texturePixels = new HashMap<Integer, int[]>();
	private static final Map<Integer, int[]> textureSizes = new HashMap<Integer, int[]>();
	private static int nextTexture = 1;
	private static int boundTexture;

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

	public static synchronized int glGenTextures() {
		return nextTexture++;
	}

	public static synchronized void glBindTexture(int target, int texture) {
		// The target is ignored, so all targets share one binding; OpenGL keeps a binding per
		// target.
		boundTexture = texture;
	}

	/** Only GL_TEXTURE_BINDING_2D is kept; 0 for others. */
	public static synchronized int glGetInteger(int pname) {
		return pname == GL_TEXTURE_BINDING_2D ? boundTexture : 0;
	}

	public static synchronized void glDeleteTextures(int texture) {
		// The binding stays on the deleted id here; OpenGL resets it to 0 when the bound texture
		// is deleted.
		texturePixels.remove(texture);
		textureSizes.remove(texture);
	}

	/** Keeps a copy of level 0 of the bound texture. */
	public static synchronized void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, IntBuffer pixels) {
		if (level == 0) {
			int[] copy = new int[width * height];
			if (pixels != null) {
				// Format and type are ignored: the ints are kept as given and come back the same
				// way from glGetTexImage, where OpenGL converts between formats.
				pixels.duplicate().get(copy);
			}
			texturePixels.put(boundTexture, copy);
			textureSizes.put(boundTexture, new int[] { width, height });
		}
	}

	public static void glTexParameteri(int target, int pname, int param) {
	}

	/** Width or height of a level of the bound texture; 0 where none was uploaded. */
	public static synchronized int glGetTexLevelParameteri(int target, int level, int pname) {
		int[] size = textureSizes.get(boundTexture);
		if (size == null || level != 0) {
			return 0;
		}
		return pname == GL_TEXTURE_WIDTH ? size[0] : pname == GL_TEXTURE_HEIGHT ? size[1] : 0;
	}

	/** Copies the pixels of the bound texture into the buffer. */
	public static synchronized void glGetTexImage(int target, int level, int format, int type, IntBuffer pixels) {
		int[] stored = texturePixels.get(boundTexture);
		if (stored != null && level == 0) {
			pixels.duplicate().put(stored, 0, Math.min(stored.length, pixels.remaining()));
		}
	}
}
