// Stand-in for Mojang authlib's GameProfile: a player's id, name and textures.
package com.mojang.authlib;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GameProfile {
	private final UUID id;
	private final String name;
	public final Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = new HashMap<MinecraftProfileTexture.Type, MinecraftProfileTexture>();

	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
