// Stand-in for Minecraft's LanguageManager (obfuscated bqn): the current language and its font flags.
package unnamed;

public class bqn {
	public bql current = new bql("en_US");
	public boolean unicode;
	public boolean bidirectional;

	public boolean a() {
		return unicode;
	}

	public boolean b() {
		return bidirectional;
	}

	public bql c() {
		return current;
	}
}
