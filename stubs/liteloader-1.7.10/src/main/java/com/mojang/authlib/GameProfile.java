// Stand-in for Mojang authlib's GameProfile: a player's id and textures (the name is not kept: nothing reads it).
package com.mojang.authlib;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GameProfile {
	private final UUID id;
	public final Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = new HashMap<MinecraftProfileTexture.Type, MinecraftProfileTexture>();

	public GameProfile(UUID id, String name) {
		this.id = id;
	}

	public UUID getId() {
		return id;
	}
}
