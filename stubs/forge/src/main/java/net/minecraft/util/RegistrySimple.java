// Stand-in for Minecraft's RegistrySimple: objects by key, in the order they came.
package net.minecraft.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RegistrySimple<K, V> {
	protected final Map<K, V> registryObjects = new LinkedHashMap<K, V>();

	/** getObject */
	public V func_82594_a(K key) {
		return registryObjects.get(key);
	}

	/** putObject */
	public void func_82595_a(K key, V value) {
		registryObjects.put(key, value);
	}

	/** getKeys */
	public Set<K> func_148742_b() {
		return registryObjects.keySet();
	}
}
