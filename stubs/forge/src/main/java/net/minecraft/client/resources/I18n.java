// Stand-in for Minecraft's I18n: no language files are loaded, so a key stands for itself, as the game shows a
// key it has no translation for.
package net.minecraft.client.resources;

public class I18n {
	/** format */
	public static String func_135052_a(String key, Object... args) {
		return String.format(key, args);
	}
}
