package com.zalmeren.chatbubbles;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.bsu;

/**
 * Keeps the latest chat message of each player as that player's bubble until its time is over;
 * renderPlayerChatBubbles draws them.
 */
public class ChatBubbles {
	/** How long a bubble stays, in game ticks (20 a second). */
	public static final long BUBBLE_TICKS = 5 * 20;
	private static final Pattern FORMATTING_CODE = Pattern.compile("\u00a7.");
	/** A player's chat line: "<Name> text". */
	private static final Pattern PLAYER_MESSAGE = Pattern.compile("<(\\w{1,16})> (.*\\S.*)");

	public final RenderPlayerChatBubbles renderPlayerChatBubbles = new RenderPlayerChatBubbles(this);
	private final Map<String, Bubble> bubbles = new HashMap<String, Bubble>();

	/** Takes a received chat line, with its formatting codes; a player's message becomes that player's bubble, from the world's time now. */
	public void clientString(String message) {
		Matcher matcher = PLAYER_MESSAGE.matcher(FORMATTING_CODE.matcher(message).replaceAll(""));
		if (matcher.matches()) {
			this.bubbles.put(matcher.group(1), new Bubble(matcher.group(2).trim(), bsu.z().f.K()));
		}
	}

	/** Called while in game: bubbles whose time is over go away. */
	public void onTickInGame(bsu minecraft) {
		long gameTime = minecraft.f.K();
		for (Iterator<Bubble> it = this.bubbles.values().iterator(); it.hasNext();) {
			Bubble bubble = it.next();
			// a bubble from a later time than now was said in another world
			if (gameTime - bubble.since >= BUBBLE_TICKS || gameTime < bubble.since) {
				it.remove();
			}
		}
	}

	/** The text of the player's current bubble, or null. */
	public String getBubble(String playerName) {
		Bubble bubble = this.bubbles.get(playerName);
		return bubble == null ? null : bubble.text;
	}

	private static final class Bubble {
		final String text;
		final long since;

		Bubble(String text, long since) {
			this.text = text;
			this.since = since;
		}
	}
}
