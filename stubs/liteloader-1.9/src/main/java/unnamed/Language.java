// Stand-in for Minecraft's Language (its obfuscated name is never spelled by the parts): a language code.
package unnamed;

public class Language {
	private final String code;

	public Language(String code) {
		this.code = code;
	}

	public String a() {
		return code;
	}
}
