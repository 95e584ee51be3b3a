package com.evterex.voxelmap.cache;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

/**
 * Image steps that turn the player's skin into the world map's head marker.
 */
public final class SkinImageUtils {
  /** @return the bound texture (the skin) as an image */
  public static BufferedImage getPlayerSkin() {
    int width = Math.max(1, GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH));
    int height = Math.max(1, GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT));
    IntBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, 0x80E1, 0x8367, buffer);
    int[] pixels = new int[width * height];
    buffer.get(pixels);
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    image.setRGB(0, 0, width, height, pixels, 0, width);
    return image;
  }

  /** Crops the rectangle, given in pixels of a 64-pixel-wide skin, scaled to the image's width. */
  public static BufferedImage cropImage(BufferedImage image, int x, int y, int width, int height) {
    float scale = image.getWidth() / 64.0F;
    return copy(image.getSubimage(Math.round(x * scale), Math.round(y * scale), Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale))));
  }

  /** Draws top over base at dx,dy (in pixels of a size-wide base). */
  public static BufferedImage overlayImage(BufferedImage base, BufferedImage top, float dx, float dy, int size) {
    BufferedImage result = copy(base);
    float scale = (float) base.getWidth() / size;
    Graphics2D g = result.createGraphics();
    g.drawImage(top, (int) (dx * scale), (int) (dy * scale), base.getWidth(), base.getHeight(), null);
    g.dispose();
    return result;
  }

  public static BufferedImage scaleImage(BufferedImage image, float factor) {
    int width = Math.max(1, (int) (image.getWidth() * factor));
    int height = Math.max(1, (int) (image.getHeight() * factor));
    BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = result.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
    g.drawImage(image, 0, 0, width, height, null);
    g.dispose();
    return result;
  }

  /** Adds a transparent border of two pixels, room for the outline. */
  public static BufferedImage padImage(BufferedImage image) {
    BufferedImage result = new BufferedImage(image.getWidth() + 4, image.getHeight() + 4, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = result.createGraphics();
    g.drawImage(image, 2, 2, null);
    g.dispose();
    return result;
  }

  /**
   * Fills the transparent pixels next to the opaque ones (diagonals too when corners is set) with
   * black, so the marker shows on any ground.
   */
  public static BufferedImage fillOutline(BufferedImage image, boolean corners) {
    BufferedImage result = copy(image);
    int black = Color.BLACK.getRGB();
    for (int x = 0; x < image.getWidth(); ++x) {
      for (int y = 0; y < image.getHeight(); ++y) {
        if (image.getRGB(x, y) >>> 24 != 0) {
          continue;
        }
        for (int dx = -1; dx <= 1; ++dx) {
          for (int dy = -1; dy <= 1; ++dy) {
            int nx = x + dx;
            int ny = y + dy;
            if ((corners || dx == 0 || dy == 0) && nx >= 0 && ny >= 0 && nx < image.getWidth() && ny < image.getHeight() && image.getRGB(nx, ny) >>> 24 != 0) {
              result.setRGB(x, y, black);
            }
          }
        }
      }
    }
    return result;
  }

  private static BufferedImage copy(BufferedImage image) {
    BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = result.createGraphics();
    g.drawImage(image, 0, 0, null);
    g.dispose();
    return result;
  }
}
