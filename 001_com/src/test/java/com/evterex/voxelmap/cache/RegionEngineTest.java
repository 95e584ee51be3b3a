/*
 * Drives the region engine of a started test game end to end. Regions are requested by a range of
 * region coordinates, filled from the chunks of a joined server, saved as zip files under the
 * game's cache folder, and read back on a later join with no chunks. Filling and saving happen in
 * the background, so the tests poll isReady or wait for the game to go idle. The tests also cover
 * region images, conversion of the older int-per-value file format, and zoomed-out tiles built
 * from four regions.
 */
package com.evterex.voxelmap.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evterex.voxelmap.MapController;
import com.evterex.voxelmap.TestGame;
import com.evterex.voxelmap.interfaces.MapRenderListener;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

import unnamed.ase;
import unnamed.bwg;

public class RegionEngineTest {
  static MapController core;
  static MapRenderListener engine;

  @BeforeClass
  public static void start() throws Exception {
    core = TestGame.start();
    engine = core.getMapManager();
  }

  /**
   * Each server has its own folder under the overworld dimension folder. Files are named by region
   * coordinates, such as "0,0", and zoomed-out tiles carry a "z2_" prefix.
   */
  static File cacheFile(String server, String name) {
    return new File(TestGame.gameDir, "mods/VoxelMods/voxelMap/cache/" + server + "/Overworld (dimension 0)/" + name + ".zip");
  }

  @Test
  public void regionFillsFromChunksSavesAndLoadsBack() throws Exception {
    bwg world = TestGame.joinServer("region.test", 2);
    BlockSlice region = engine.getRegions(0, 0, 0, 0)[0];
    TestGame.await(region::isReady);
    // Chunk 1,1 covers region pixels 16 to 31 on each axis, hence the offset of 16 in every
    // lookup.
    ase chunk = world.a(1, 1);
    for (int x = 0; x < 16; ++x) {
      for (int z = 0; z < 16; ++z) {
        int height = chunk.getHeight(x, z);
        assertEquals(height, region.getData().getHeight(16 + x, 16 + z));
        // Layer 0 holds the block one below the column height, which is the top block of the
        // column.
        assertEquals(chunk.getBlock(x, height - 1, z), region.getData().getLayerState(16 + x, 16 + z, 0));
        assertEquals(chunk.getBiome(x, z), region.getData().getBiomeId(16 + x, 16 + z));
      }
    }
    // The bytes are cloned so that later changes to the region's buffer cannot alter the expected
    // value.
    byte[] filled = region.getData().getBytes().clone();

    // An empty range, with min above max, followed by waiting for idle is what gets region 0,0
    // written to its file here.
    engine.getRegions(0, -1, 0, -1);
    TestGame.awaitIdle();
    assertTrue(cacheFile("region.test", "0,0").isFile());

    // the same server again, with no chunk loaded: the region comes from its file
    TestGame.joinServer("region.test", 0);
    BlockSlice back = engine.getRegions(0, 0, 0, 0)[0];
    TestGame.await(back::isReady);
    assertArrayEquals(filled, back.getData().getBytes());
    assertTrue(back.isLoaded());
  }

  @Test
  public void regionImageIsWrittenAgainWhenTheRegionChanged() throws Exception {
    engine.getOptions().saveImages = true;
    try {
      File image = new File(cacheFile("image.test", "0,0").getParentFile(), "images/z1/0,0.png");
      // the first visit has chunk 0,0 only: the pixels of chunk 1,1 are empty in the image
      TestGame.joinServer("image.test", 1);
      TestGame.await(engine.getRegions(0, 0, 0, 0)[0]::isReady);
      engine.getRegions(0, -1, 0, -1);
      TestGame.awaitIdle();
      // Shifting right by 24 keeps the alpha byte, and 0 means the pixel was never drawn.
      assertEquals(0, ImageIO.read(image).getRGB(20, 20) >>> 24);
      // the second visit adds chunk 1,1: the existing image is written again with it
      TestGame.joinServer("image.test", 2);
      BlockSlice region = engine.getRegions(0, 0, 0, 0)[0];
      // isReady alone could pass on the data from the first visit. The height check waits until
      // chunk 1,1 has actually been mapped.
      TestGame.await(() -> region.isReady() && region.getData().getHeight(20, 20) > 0);
      engine.getRegions(0, -1, 0, -1);
      TestGame.awaitIdle();
      // Full alpha at the same pixel shows the image file was written again.
      assertEquals(0xFF, ImageIO.read(image).getRGB(20, 20) >>> 24);
    } finally {
      engine.getOptions().saveImages = false;
    }
  }

  @Test
  public void legacyFileConvertsAndReloadNoticeRedraws() throws Exception {
    // the older format stores each of the 17 values of a pixel as an int
    int[] legacy = new int[256 * 256 * 17];
    // Pixel 7,9 of a 256-wide region starts at (7 + 9 * 256) * 17 = 39287. Value 0 is the height,
    // 1 the block state, 3 the light and 16 the biome.
    int pixel = (7 + 9 * 256) * 17;
    legacy[pixel] = 70;
    legacy[pixel + 1] = 0x0102;
    legacy[pixel + 3] = 15;
    legacy[pixel + 16] = 4;
    ByteBuffer bytes = ByteBuffer.allocate(legacy.length * 4).order(ByteOrder.nativeOrder());
    bytes.asIntBuffer().put(legacy);
    File file = cacheFile("legacy.test", "3,0");
    file.getParentFile().mkdirs();
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
      zip.putNextEntry(new ZipEntry("data"));
      zip.write(bytes.array());
    }
    TestGame.joinServer("legacy.test", 0);
    // The region range 3..3 by 0..0 is the file named "3,0".
    Region region = (Region) engine.getRegions(3, 3, 0, 0)[0];
    TestGame.await(region::isReady);
    assertEquals(70, region.getData().getHeight(7, 9));
    assertEquals(0x0102, region.getData().getLayerState(7, 9, 0));
    assertEquals(15, region.getData().getLayerLight(7, 9, 0));
    assertEquals(4, region.getData().getBiomeId(7, 9));
    // World x 3 * 256 + 7 = 775 falls in region 3 at pixel 7, so world-coordinate queries reach
    // the converted data. Pixel 8 has no height, so it is not ground.
    assertEquals(70, engine.getHeightAt(3 * 256 + 7, 9));
    assertTrue(engine.isGroundAt(3 * 256 + 7, 9) && !engine.isGroundAt(3 * 256 + 8, 9));

    // an update with nothing new keeps the image; after a reload notice it is drawn again
    int texture = region.getGlId();
    region.requestUpdate(false, false);
    TestGame.await(region::isReady);
    assertEquals(texture, region.getGlId());
    core.getMapManager().getMapRenderer().reloadAll();
    region.requestUpdate(false, false);
    TestGame.await(region::isReady);
    assertNotEquals(texture, region.getGlId());
  }

  @Test
  public void zoomedOutTileIsBuiltFromFourRegionsColouredSavedAndLoaded() throws Exception {
    TestGame.joinServer("tile.test", 2);
    // eight regions across is a zoomed-out view: the slot of region 1,0 holds the tile of regions 0..1 x 0..1
    CachedTile tile = (CachedTile) engine.getRegions(-4, 3, -1, 0)[8 + 5];
    BlockSlice quadrant = engine.getRegionTiles(0, 0, 0, 0)[0];
    TestGame.await(() -> {
      engine.getRegions(-4, 3, -1, 0);
      // The tile is at half resolution, so tile pixel 10,12 comes from region pixel 20,24. The
      // zoomed-out range is requested again on every poll.
      return quadrant.isReady() && tile.getData().getHeight(10, 12) == quadrant.getData().getHeight(20, 24) && tile.getTextureId() != 0;
    });
    assertEquals(quadrant.getData().getLayerState(20, 24, 0), tile.getData().getLayerState(10, 12, 0));
    GL11.glBindTexture(GL11.GL_TEXTURE_2D, tile.getTextureId());
    IntBuffer pixels = ByteBuffer.allocateDirect(256 * 256 * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, 0, 0, pixels);
    assertEquals(0xFF, pixels.get(10 + 12 * 256) >>> 24);
    // Tile pixel 100,100 comes from region pixel 200,200, which is outside the joined chunks, so
    // it stays all zero.
    assertEquals(0, pixels.get(100 + 100 * 256));
    byte[] built = tile.getData().getBytes().clone();

    engine.getRegions(0, -1, 0, -1);
    TestGame.awaitIdle();
    assertTrue(cacheFile("tile.test", "z2_0,0").isFile());
    TestGame.joinServer("tile.test", 0);
    CachedTile back = (CachedTile) engine.getRegions(-4, 3, -1, 0)[8 + 5];
    // Joined with no chunks, the tile's bytes match the built ones, read back from the z2_ file
    // without waiting.
    assertArrayEquals(built, back.getData().getBytes());
  }
}
