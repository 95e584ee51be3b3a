// Stand-in for Minecraft's SkinManager (obfuscated bpp): a profile's textures; loading one needs the network, so the
// stand-in loads none.
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.EnumMap;
import java.util.Map;

public class bpp {
	public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> a(GameProfile profile) {
		Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures = new EnumMap<MinecraftProfileTexture.Type, MinecraftProfileTexture>(MinecraftProfileTexture.Type.class);
		textures.putAll(profile.textures);
		return textures;
	}

	/** Loads the texture and gives its location; none is loaded, so there is none. */
	public bqx a(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
		return null;
	}
}
