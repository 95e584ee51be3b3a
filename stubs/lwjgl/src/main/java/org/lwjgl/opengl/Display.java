// Stand-in for LWJGL's Display: no window here; the size is a value that can be set.
package org.lwjgl.opengl;

public final class Display {
	private static int width = 854;
	private static int height = 480;

	private Display() {
	}

	public static int getWidth() {
		return width;
	}

	public static int getHeight() {
		return height;
	}

	public static void setSize(int w, int h) {
		width = w;
		height = h;
	}
}
