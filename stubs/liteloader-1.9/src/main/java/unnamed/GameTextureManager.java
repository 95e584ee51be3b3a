// Stand-in for Minecraft's TextureManager (its obfuscated name is never spelled by the parts): gives each location a
// GL texture, read from the class path (assets/<domain>/<path>) or the 16x16 missing texture where there is none.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public class GameTextureManager {
	private final Map<kk, Integer> ids = new HashMap<kk, Integer>();

	/** Binds the texture of a location. */
	public void a(kk location) {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, getTextureId(location));
	}

	public int getTextureId(kk location) {
		Integer id = ids.get(location);
		if (id == null) {
			id = GL11.glGenTextures();
			ids.put(location, id);
			upload(id, read(location));
		}
		return id;
	}

	private static BufferedImage read(kk location) {
		try (InputStream in = GameTextureManager.class.getClassLoader().getResourceAsStream("assets/" + location.b() + "/" + location.a())) {
			if (in != null) {
				return ImageIO.read(in);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		BufferedImage missing = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < 16; x++) {
			for (int y = 0; y < 16; y++) {
				missing.setRGB(x, y, (x < 8) == (y < 8) ? 0xFFF800F8 : 0xFF000000);
			}
		}
		return missing;
	}

	/** Uploads ARGB pixels into the texture, as the game's texture utility does. */
	public static void upload(int id, BufferedImage image) {
		int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
		IntBuffer buffer = ByteBuffer.allocateDirect(pixels.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		buffer.put(pixels).flip();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, image.getWidth(), image.getHeight(), 0, 0x80E1, 0x8367, buffer);
	}
}
