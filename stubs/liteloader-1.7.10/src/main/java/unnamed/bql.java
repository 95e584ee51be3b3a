// Stand-in for Minecraft's Language (obfuscated bql): a language code.
package unnamed;

public class bql {
	private final String code;

	public bql(String code) {
		this.code = code;
	}

	public String a() {
		return code;
	}
}
