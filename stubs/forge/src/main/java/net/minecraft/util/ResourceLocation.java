// Stand-in for Minecraft's ResourceLocation: "domain:path", the domain "minecraft" when none is given.
package net.minecraft.util;

public class ResourceLocation {
	protected final String domain;
	protected final String path;

	public ResourceLocation(String location) {
		int colon = location.indexOf(':');
		this.domain = colon < 0 ? "minecraft" : location.substring(0, colon);
		this.path = colon < 0 ? location : location.substring(colon + 1);
	}

	/** getResourceDomain */
	public String func_110624_b() {
		return domain;
	}

	/** getResourcePath */
	public String func_110623_a() {
		return path;
	}

	@Override
	public String toString() {
		return domain + ":" + path;
	}
}
