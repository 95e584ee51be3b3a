// Stand-in for Minecraft's EntityPlayerSP (obfuscated cio, game 1.8): the local player.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class cio extends cil {
	private final List<String> chat = new ArrayList<String>();

	public cio(String name) {
		super(name);
	}

	/** A chat message reaches the player. */
	public void a(ho message) {
		this.chat.add(message.d());
	}

	/** The chat lines the player received, oldest first. */
	public List<String> getChat() {
		return this.chat;
	}
}
