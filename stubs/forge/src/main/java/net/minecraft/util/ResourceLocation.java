// Stand-in for Minecraft's ResourceLocation: "domain:path", the domain "minecraft" when none is given.
package net.minecraft.util;

public class ResourceLocation {
	protected final String resourceDomain;
	protected final String resourcePath;

	public ResourceLocation(String location) {
		int colon = location.indexOf(':');
		// Here a leading colon leaves the domain empty; Minecraft uses "minecraft" then.
		this.resourceDomain = colon < 0 ? "minecraft" : location.substring(0, colon);
		this.resourcePath = location.substring(colon + 1);
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && o.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return resourceDomain + ":" + resourcePath;
	}
}
