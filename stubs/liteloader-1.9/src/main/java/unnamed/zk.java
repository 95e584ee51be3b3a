// Stand-in for Minecraft's EnumPlayerModelParts (obfuscated zk): the hat layer.
package unnamed;

public final class zk {
	public static final zk g = new zk();

	private zk() {
	}
}
