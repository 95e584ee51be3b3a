// Stand-in for Minecraft's Material (obfuscated axe): whether it is a liquid.
package unnamed;

public class axe {
	public static final axe a = new axe(false);
	public static final axe rock = new axe(false);
	public static final axe ground = new axe(false);
	public static final axe sand = new axe(false);
	public static final axe snow = new axe(false);
	public static final axe h = new axe(true);

	private final boolean liquid;

	public axe(boolean liquid) {
		this.liquid = liquid;
	}

	/** Whether it is a liquid. */
	public boolean d() {
		return liquid;
	}
}
