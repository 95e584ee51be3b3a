// Stand-in for Minecraft's server player list (its obfuscated name is never spelled by the parts): who may use commands.
package unnamed;

import java.util.HashSet;
import java.util.Set;

import com.mojang.authlib.GameProfile;

public class PlayerList {
	public final Set<GameProfile> operators = new HashSet<GameProfile>();

	/** Whether the player may use commands. */
	public boolean h(GameProfile profile) {
		return operators.contains(profile);
	}
}
