// Stand-in for Minecraft's namespaced block registry (obfuscated cw): names and ids both ways.
package unnamed;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Keeps each registered value by name, by id and, by identity, value to id; a name without a colon
 * is looked up with "minecraft:" in front, and an unknown value gives id -1.
 */
public class cw {
	private final Map<String, Object> byName = new HashMap<String, Object>();
	private final Map<Integer, Object> byId = new HashMap<Integer, Object>();
	private final Map<Object, Integer> ids = new IdentityHashMap<Object, Integer>();

	public void a(int id, String name, Object value) {
		byName.put(name, value);
		byId.put(id, value);
		ids.put(value, id);
	}

	public Object a(String name) {
		return byName.get(name.contains(":") ? name : "minecraft:" + name);
	}

	public Object a(int id) {
		return byId.get(id);
	}

	public int b(Object value) {
		Integer id = ids.get(value);
		return id == null ? -1 : id;
	}
}
