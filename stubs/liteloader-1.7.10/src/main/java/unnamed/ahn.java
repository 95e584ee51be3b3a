// Stand-in for Minecraft's EnumSkyBlock (obfuscated ahn): sky light and block light.
package unnamed;

public enum ahn {
	a, b
}
