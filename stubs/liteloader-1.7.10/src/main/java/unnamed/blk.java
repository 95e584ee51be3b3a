// Stand-in for Minecraft 1.7.10's client player (obfuscated blk, an Entity): only the members this project calls.
package unnamed;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class blk extends sa {
	/** The network handler packets are sent through. */
	public bjb a = new bjb();
	/** The chat lines the player was shown. */
	public final List<String> chat = new ArrayList<String>();
	private final GameProfile profile;

	/** An offline player named "Player". */
	public blk() {
		this(null, new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player"));
	}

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
		System.out.println("[chat] " + message);
	}
}
