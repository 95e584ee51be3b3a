// Stand-in for Minecraft's GameSettings (obfuscated bbj): the options this project reads.
package unnamed;

public class bbj {
	/** Language code. */
	public String aK = "en_US";
	/** Force unicode font. */
	public boolean aL;
	/** GUI hidden (F1). */
	public boolean av;
	/** Touchscreen mode. */
	public boolean y;
	/** Render distance in chunks. */
	public float renderDistance = 8.0F;

	public float a(bbm option) {
		return renderDistance;
	}
}
