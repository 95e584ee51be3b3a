// Stand-in for Mojang authlib's MinecraftProfileTexture: a skin of a player's profile.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
	public enum Type {
		SKIN
	}
}
