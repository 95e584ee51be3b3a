// Stand-in for Minecraft's I18n (obfuscated di): looks a key up in the loaded language table, the key itself when absent.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class di {
	public static final Map<String, String> table = new HashMap<String, String>();

	private di() {
	}

	public static String a(String key, Object... args) {
		String format = table.get(key);
		if (format == null) {
			return key;
		}
		return args.length == 0 ? format : String.format(format, args);
	}
}
