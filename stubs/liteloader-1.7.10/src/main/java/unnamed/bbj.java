// Stand-in for Minecraft 1.7.10's GameSettings (obfuscated bbj): only the members this project calls.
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

	/** The value of an option; the stand-in has only the render distance. */
	public float a(bbm option) {
		return renderDistance;
	}
}
