// Stand-in for Minecraft's light bounds (obfuscated ahq): the brightest and the darkest light value.
package unnamed;

public final class ahq {
	private ahq() {
	}

	public static int a() {
		return 15;
	}

	public static int b() {
		return 0;
	}
}
