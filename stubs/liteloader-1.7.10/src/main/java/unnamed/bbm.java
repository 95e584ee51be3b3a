// Stand-in for Minecraft's GameSettings.Options (obfuscated bbm): the options read by value.
package unnamed;

public enum bbm {
	f
}
