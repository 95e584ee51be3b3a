// Stand-in for Minecraft's FontRenderer (obfuscated bbu): 6 pixels a character, draws nothing but keeps the lines drawn.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bbu implements bqz {
	public final List<String> drawn = new ArrayList<String>();
	public final bqx texture;
	public boolean unicode;
	public boolean bidi;

	public bbu(bbj settings, bqx texture, bqf textureManager, boolean unicode) {
		this.texture = texture;
		this.unicode = unicode;
	}

	public void a(boolean unicode) {
		this.unicode = unicode;
	}

	public void b(boolean bidi) {
		this.bidi = bidi;
	}

	public int a(String text) {
		return text == null ? 0 : text.length() * 6;
	}

	public int b(String text, int x, int y, int color) {
		drawn.add(text);
		return x + a(text);
	}

	@Override
	public void a(bqy resourceManager) {
	}
}
