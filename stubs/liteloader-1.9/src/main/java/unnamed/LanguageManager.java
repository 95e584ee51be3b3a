// Stand-in for Minecraft's LanguageManager (its obfuscated name is never spelled by the parts): the current language.
package unnamed;

public class LanguageManager {
	public Language current = new Language("en_US");

	public Language c() {
		return current;
	}
}
