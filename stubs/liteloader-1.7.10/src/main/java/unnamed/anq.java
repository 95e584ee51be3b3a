// Stand-in for Minecraft's stained glass pane block (obfuscated anq).
package unnamed;

public class anq extends aji {
	public anq(awt material, int opacity, int rgb) {
		super(material, opacity, rgb);
	}
}
