package com.evterex.voxelmap.textures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.evterex.voxelmap.TestGame;
import com.evterex.voxelmap.c.Sprite;
import com.evterex.voxelmap.c.Stitcher;
import com.evterex.voxelmap.c.g;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class IconAtlasTest {

  @Test
  public void waypointIconsAreStitchedIntoOneAtlasEachWithItsUvs() throws Exception {
    TextureManager atlas = TestGame.start().getWaypointManager().getTextureAtlas();
    SpriteTexture waypoint = atlas.getIcon("voxelmap:images/waypoints/waypoint.png");
    SpriteTexture target = atlas.getIcon("voxelmap:images/waypoints/target.png");
    assertSame(atlas.getMissingImage(), atlas.getIcon("voxelmap:images/waypoints/waypointnone.png"));
    GL11.glBindTexture(GL11.GL_TEXTURE_2D, atlas.b());
    // three 16-pixel icons: a 32x32 grid
    int size = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
    assertEquals(32, size);
    IntBuffer pixels = ByteBuffer.allocateDirect(size * size * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, 0, 0, pixels);
    for (SpriteTexture icon : new SpriteTexture[] { waypoint, target, atlas.getMissingImage() }) {
      assertEquals(16, icon.getIconWidth());
      assertEquals(0.5F, icon.getMaxU() - icon.getMinU(), 0.001F);
      assertEquals(0.5F, icon.getMaxV() - icon.getMinV(), 0.001F);
    }
    // each icon's own pixels at its place: the white centres, the magenta corner of the missing image
    assertEquals(0xFFFFFFFF, pixels.get(at(waypoint, size, 7, 7)));
    assertEquals(0xFFFFFFFF, pixels.get(at(target, size, 7, 7)));
    assertEquals(0xFFF800F8, pixels.get(at(atlas.getMissingImage(), size, 0, 0)));
  }

  static int at(SpriteTexture icon, int size, int x, int y) {
    return Math.round(icon.getMinU() * size) + x + (Math.round(icon.getMinV() * size) + y) * size;
  }

  @Test(expected = g.class)
  public void iconThatDoesNotFitStopsTheStitch() {
    Stitcher stitcher = new Stitcher(16, 16, 0);
    for (int size : new int[] { 16, 8 }) {
      Sprite sprite = Sprite.create("icon" + size);
      sprite.loadImage(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
      stitcher.addSprite(sprite);
    }
    stitcher.stitch();
  }
}
