// Stand-in for Minecraft's EntityPlayerSP (obfuscated bmt): keeps the chat lines and commands it sent.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

public class bmt extends bmq {
	public final List<String> sentMessages = new ArrayList<String>();
	public final List<String> receivedMessages = new ArrayList<String>();

	public bmt(aht world, GameProfile profile) {
		super(world, profile);
	}

	/** Sends a chat line or command to the server. */
	public void g(String message) {
		sentMessages.add(message);
		System.out.println("[game] player sends: " + message);
	}

	/** Shows a chat line to the player. */
	public void addChatMessage(String message) {
		receivedMessages.add(message);
		System.out.println("[chat] " + message);
	}
}
