// Stand-in for Minecraft's ChatComponentText (obfuscated fq): a chat line.
package unnamed;

public class fq {
	private final String text;

	public fq(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
