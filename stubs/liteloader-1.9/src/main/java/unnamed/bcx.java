// Stand-in for Minecraft's ScaledResolution (obfuscated bcx): the GUI scale for the display size (automatic scale).
package unnamed;

public class bcx {
	private final int scaleFactor;
	private final int scaledWidth;
	private final int scaledHeight;

	public bcx(bcf mc) {
		int scale = 1;
		while (scale < 1000 && mc.d / (scale + 1) >= 320 && mc.e / (scale + 1) >= 240) {
			scale++;
		}
		this.scaleFactor = scale;
		this.scaledWidth = (int) Math.ceil(mc.d / (double) scale);
		this.scaledHeight = (int) Math.ceil(mc.e / (double) scale);
	}

	public int e() {
		return scaleFactor;
	}

	public int a() {
		return scaledWidth;
	}

	public int b() {
		return scaledHeight;
	}
}
