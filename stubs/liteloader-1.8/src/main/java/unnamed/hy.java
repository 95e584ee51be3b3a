// Stand-in for Minecraft's ChatComponentText (obfuscated hy, game 1.8): a chat line of plain or formatted text.
package unnamed;

public class hy implements ho {
	private final String text;

	public hy(String text) {
		this.text = text;
	}

	@Override
	public String d() {
		return this.text;
	}
}
