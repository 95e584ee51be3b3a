// Stand-in for Minecraft's IChatComponent (obfuscated ho, game 1.8): only the members this project calls.
package unnamed;

public interface ho {
	/** The text with its formatting codes. */
	String d();
}
