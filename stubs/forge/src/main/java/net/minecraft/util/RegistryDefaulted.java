// Stand-in for Minecraft's RegistryDefaulted: a registry that gives a default object for an unknown key.
package net.minecraft.util;

public class RegistryDefaulted<K, V> extends RegistrySimple<K, V> {
	private final V defaultObject;

	public RegistryDefaulted(V defaultObject) {
		this.defaultObject = defaultObject;
	}

	@Override
	public V func_82594_a(K key) {
		V value = super.func_82594_a(key);
		return value == null ? defaultObject : value;
	}
}
