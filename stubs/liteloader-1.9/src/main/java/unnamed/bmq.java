// Stand-in for Minecraft's AbstractClientPlayer (obfuscated bmq): profile, skin and shown model parts.
package unnamed;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class bmq extends rr {
	private final GameProfile profile;
	public kk skin;
	public boolean hatShown = true;

	public bmq(aht world, GameProfile profile) {
		super(world);
		this.profile = profile;
	}

	/** The skin location: the default skin while none was downloaded. */
	public kk o() {
		return skin != null ? skin : bvw.a(bc());
	}

	public UUID bc() {
		return profile.getId();
	}

	public String h_() {
		return profile.getName();
	}

	/** Whether a model part is shown. */
	public boolean a(zk part) {
		return part == zk.g && hatShown;
	}

	public GameProfile cK() {
		return profile;
	}

	/** Starts the skin download for a player name; there is no network here, so the image stays the texture it got. */
	public static buy a(kk location, String name) {
		return new buy(bcf.z().N().getTextureId(location));
	}
}
