// Stand-in for Minecraft's thin glass pane block (obfuscated alf).
package unnamed;

public class alf extends aji {
	public alf(awt material, int opacity, int rgb) {
		super(material, opacity, rgb);
	}
}
