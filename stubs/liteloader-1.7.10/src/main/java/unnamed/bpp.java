// Stand-in for Minecraft's SkinManager (obfuscated bpp): a profile's textures; loading only records what was asked for.
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class bpp {
	public final List<MinecraftProfileTexture> loaded = new ArrayList<MinecraftProfileTexture>();

	public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> a(GameProfile profile) {
		Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = new EnumMap<MinecraftProfileTexture.Type, MinecraftProfileTexture>(MinecraftProfileTexture.Type.class);
		textures.putAll(profile.textures);
		return textures;
	}

	public bqx a(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
		loaded.add(texture);
		return new bqx("skins/" + texture.getHash());
	}
}
