// Stand-in for Minecraft's client player (obfuscated blk): position, network handler, profile and chat.
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class blk extends sa {
	public bjb a = new bjb();
	public final List<String> chat = new ArrayList<String>();
	private final GameProfile profile;

	public blk(ahb world, GameProfile profile) {
		super(world);
		this.profile = profile;
	}

	/** Sends the queued packets; the stand-in has no server, so they stay in the handler. */
	public void r() {
	}

	public GameProfile bJ() {
		return profile;
	}

	public UUID aB() {
		return profile.getId();
	}

	public void a(fq message) {
		chat.add(message.toString());
		System.out.println("[CHAT] " + message);
	}
}
