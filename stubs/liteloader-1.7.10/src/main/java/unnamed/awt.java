// Stand-in for Minecraft's Material (obfuscated awt): only the materials this project compares with.
package unnamed;

public class awt {
	public static final awt a = new awt();
	public static final awt h = new awt();
	public static final awt i = new awt();
	public static final awt j = new awt();
	public static final awt w = new awt();
	public static final awt y = new awt();
	/** Any other solid material. */
	public static final awt e = new awt();
}
