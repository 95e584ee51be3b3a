// Stand-in for Minecraft's translation helper (obfuscated dd): no language files here, so a key stays itself.
package unnamed;

public class dd {
	public static String a(String key) {
		return key;
	}
}
