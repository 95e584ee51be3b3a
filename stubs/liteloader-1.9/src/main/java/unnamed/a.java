// Stand-in for Minecraft's string utility (obfuscated a): strips formatting codes.
package unnamed;

public final class a {
	private a() {
	}

	/** The text without its formatting codes (section sign and one character). */
	public static String a(String text) {
		return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}
}
