// Stand-in for Minecraft's RegistryNamespaced: a registry by name that can be walked over its objects.
package net.minecraft.util;

import java.util.Iterator;

public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> implements Iterable<V> {
	@Override
	public Iterator<V> iterator() {
		return registryObjects.values().iterator();
	}
}
