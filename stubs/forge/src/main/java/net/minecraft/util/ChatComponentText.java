// Stand-in for Minecraft's ChatComponentText: a chat line of plain text (formatting codes included).
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
	private final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}

	@Override
	public String func_150260_c() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
