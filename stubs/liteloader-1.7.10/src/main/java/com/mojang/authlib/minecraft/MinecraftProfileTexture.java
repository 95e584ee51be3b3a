// Stand-in for Mojang authlib's MinecraftProfileTexture: a skin or cape address.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
	public enum Type {
		SKIN, CAPE
	}

	private final String url;

	public MinecraftProfileTexture(String url) {
		this.url = url;
	}

	public String getHash() {
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
