/*
 * Checks the icon atlas and the sprite stitcher. Waypoint icons loaded by the test game must share
 * one GL texture, with UVs that locate each icon's own pixels. The stitcher, used directly, must
 * size atlases for sprites given only a width and height, and throw StitchException when the
 * sprites cannot fit the maximum size.
 */
package com.evterex.voxelmap.textures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.evterex.voxelmap.TestGame;
import com.evterex.voxelmap.atlas.Sprite;
import com.evterex.voxelmap.atlas.Stitcher;
import com.evterex.voxelmap.atlas.StitchException;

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
    // A name with no image resolves to the very same missing-image sprite.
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
    // Turns an icon's UVs into a pixel index. For example, minU 0.5, minV 0, size 32 and point 7,7
    // give 16 + 7 + 7 * 32 = 247.
    return Math.round(icon.getMinU() * size) + x + (Math.round(icon.getMinV() * size) + y) * size;
  }

  @Test
  public void spritesSizedWithoutAnImageTakeTheirSizeInTheAtlas() {
    // Both sprites are sized only by setWidth and setHeight, with no image loaded.
    Stitcher stitcher = stitch(64, new int[][] { { 16, 8 }, { 16, 8 } });
    // two 16x8 sprites side by side: a 32x8 atlas, each sprite half of it across and all of it down
    assertEquals(32, stitcher.getWidth());
    assertEquals(8, stitcher.getHeight());
    for (Sprite sprite : stitcher.getStitchedSprites()) {
      assertEquals(0.5F, sprite.getU1() - sprite.getU0(), 0.01F);
      assertEquals(1.0F, sprite.getV1() - sprite.getV0(), 0.01F);
    }
  }

  private static Stitcher stitch(int max, int[][] sizes) {
    // Creates sprites named s0, s1 and so on from the width and height pairs, then stitches them.
    // A failed stitch throws out of this method.
    Stitcher stitcher = new Stitcher(max, max, 0);
    for (int i = 0; i < sizes.length; i++) {
      Sprite sprite = Sprite.create("s" + i);
      sprite.setWidth(sizes[i][0]);
      sprite.setHeight(sizes[i][1]);
      stitcher.addSprite(sprite);
    }
    stitcher.stitch();
    return stitcher;
  }

  @Test
  public void atlasPlacesWideSpritesAndReportsWhatPassesItsMaximum() {
    // A 1024-pixel sprite and a 16-pixel one fit under a 2048 maximum.
    assertEquals(2, stitch(2048, new int[][] { { 1024, 1024 }, { 16, 16 } }).getStitchedSprites().size());
    // a first column taller than the maximum, a wide sprite growing down, a same-size grid past the maximum
    int[][][] tooLarge = { { { 16, 128 }, { 8, 8 } }, { { 32, 16 }, { 64, 8 } }, { { 128, 128 } } };
    for (int[][] sizes : tooLarge) {
      try {
        Stitcher stitcher = stitch(64, sizes);
        // Each case must throw; reaching fail reports the size the stitcher produced instead.
        fail("atlas " + stitcher.getWidth() + "x" + stitcher.getHeight() + " with " + stitcher.getStitchedSprites().size() + " sprites");
      } catch (StitchException expected) {
      }
    }
  }

  @Test(expected = StitchException.class)
  public void iconThatDoesNotFitStopsTheStitch() {
    // In a 16x16 atlas the 16-pixel icon fills all of it, leaving no room for the 8-pixel one.
    Stitcher stitcher = new Stitcher(16, 16, 0);
    for (int size : new int[] { 16, 8 }) {
      Sprite sprite = Sprite.create("icon" + size);
      sprite.loadImage(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
      stitcher.addSprite(sprite);
    }
    stitcher.stitch();
  }
}
