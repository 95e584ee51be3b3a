/*
 * Drives the world map screen through the test game as a player would. Helpers open it on its key
 * binding, place the LWJGL mouse over a chosen block and render frames. Assertions read the
 * strings the font renderer drew, recorded sprite draws, GL textures and the world map options.
 * Class setup splits the test world into two biomes at x 0 and uploads a small skin. The After
 * method closes the screen and restores overlay mode, zoom and the mouse button. All tests share
 * one started game, so the pan position carries over unless a test resets it.
 */
package com.evterex.voxelmap.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evterex.voxelmap.MapController;
import com.evterex.voxelmap.TestGame;
import com.evterex.voxelmap.gui.MultiworldScreen;
import com.evterex.voxelmap.gui.OptionsScreen;
import com.evterex.voxelmap.gui.WaypointEditScreen;
import com.evterex.voxelmap.gui.WaypointsScreen;
import com.evterex.voxelmap.interfaces.IWaypointManager;
import com.evterex.voxelmap.textures.SpriteTexture;
import com.evterex.voxelmap.util.Waypoint;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.TreeSet;

import launcher.LiteLoaderLauncher;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import unnamed.GameTextureManager;
import unnamed.KeyBinding;
import unnamed.bcf;
import unnamed.beh;
import unnamed.bnu;
import unnamed.kk;

public class WorldMapScreenTest {
  static MapController core;
  static IWaypointManager waypoints;
  static bcf mc;

  @BeforeClass
  public static void start() throws Exception {
    core = TestGame.start();
    waypoints = core.getWaypointManager();
    mc = bcf.z();
    // large biomes: desert west of x 0, forest east of it
    TestGame.enterServer("screen.test", 4);
    // Chunks -4 to 3 on each axis cover blocks -64 to 63. Negative chunk x gets biome 2 and the
    // rest biome 4.
    for (int cx = -4; cx < 4; cx++) {
      for (int cz = -4; cz < 4; cz++) {
        for (int i = 0; i < 256; i++) {
          // i & 15 and i >> 4 walk the 16x16 columns of a chunk; for example, i = 37 gives x 5, z
          // 2.
          mc.f.a(cx, cz).setBiome(i & 15, i >> 4, cx < 0 ? 2 : 4);
        }
      }
    }
    LiteLoaderLauncher.tick();
    // a downloaded skin: blue face, its hat layer with one yellow pixel in the corner
    mc.h.skin = new kk("skins/player");
    BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
    for (int x = 8; x < 16; ++x) {
      for (int y = 8; y < 16; ++y) {
        // Skin pixels 8 to 15 on both axes are the face. Pixel 40,8 is the top-left corner of the
        // hat layer over it.
        skin.setRGB(x, y, 0xFF3366CC);
      }
    }
    skin.setRGB(40, 8, 0xFFFFFF00);
    GameTextureManager.upload(mc.N().getTextureId(mc.h.skin), skin);
  }

  @After
  public void close() {
    mc.a(null);
    core.getMapSettings().overlayMode = 0;
    // Zoom goes back to 4 because mouseAt assumes that scale.
    core.getWorldMapOptions().zoom = 4.0F;
    Mouse.setButton(0, false);
  }

  /** Opens the world map on its key, as the player does. */
  static WorldMapScreen open() {
    // The binding is found by its description and held for exactly one tick, so the screen opens
    // once.
    KeyBinding key = mc.u.keyBindings.stream().filter(k -> k.getDescription().equals("key.minimap.worldmap")).findFirst().get();
    key.pressed = true;
    LiteLoaderLauncher.tick();
    key.pressed = false;
    return (WorldMapScreen) mc.m;
  }

  /** Puts the mouse on the block (zoom 4, centred on pan x,z) and returns its GUI position. */
  static int[] mouseAt(float blockX, float blockZ, float panX, float panZ) {
    // The raw window is centred at 426,240 and shows zoom 4 raw pixels per block. For example,
    // block 25,-10 with pan 0,0 gives raw 526,200.
    int rawX = 426 + Math.round((blockX - panX) * 4);
    int rawY = 240 + Math.round((blockZ - panZ) * 4);
    // LWJGL counts mouse y up from the bottom, so the y is flipped, and GUI coordinates are raw
    // divided by 2. In the example above, the mouse sits at 526,280 and the GUI point is 263,100.
    Mouse.setPosition(rawX, 480 - rawY);
    return new int[] { rawX / 2, rawY / 2 };
  }

  static void frame(WorldMapScreen screen) {
    // The mouse is turned back into GUI coordinates the same way mouseAt made it.
    screen.a(Mouse.getX() / 2, (480 - Mouse.getY()) / 2, 0.5F);
  }

  static boolean drew(String text) {
    return mc.getFontRenderer().drawn.contains(text);
  }

  @Test
  public void opensPansZoomsAroundTheCursorAndKeepsItsView() throws Exception {
    MapOptions options = core.getWorldMapOptions();
    options.zoom = 4.0F;
    options.mapX = 0;
    options.mapZ = 0;
    WorldMapScreen screen = open();
    mouseAt(25, -10, 0, 0);
    frame(screen);
    assertTrue(drew("X: 25") && drew("Z: -10"));

    // one wheel notch: the block under the cursor stays there
    Mouse.addWheelEvent(120);
    Mouse.next();
    screen.k();
    Thread.sleep(750L);
    mc.getFontRenderer().drawn.clear();
    frame(screen);
    assertEquals(4.0F * 1.26F, options.zoom, 0.001F);
    // Rounding at the new scale can leave block 24 under the cursor instead of 25.
    assertTrue(drew("X: 25") || drew("X: 24"));

    // dragging 50 raw pixels to the right moves the view 50 / zoom blocks to the left
    int before = options.mapX;
    Mouse.setButton(0, true);
    frame(screen);
    Mouse.setPosition(Mouse.getX() + 50, Mouse.getY());
    frame(screen);
    Mouse.setButton(0, false);
    // 50 / 5.04 is about 9.9 blocks, checked to within one block.
    assertEquals(before - 50 / (4.0F * 1.26F), options.mapX, 1.0F);

    // a held movement key pans to the right
    before = options.mapX;
    Thread.sleep(1000L);
    mc.u.S.pressed = true;
    frame(screen);
    Thread.sleep(100L);
    // Two frames 100 ms apart give the held key time to move the view.
    frame(screen);
    mc.u.S.pressed = false;
    assertTrue(options.mapX > before);
    int mapX = options.mapX;

    // GUI 340,214 is the Done button. Reopening builds a new screen that keeps the pan and zoom,
    // since they live in the shared options.
    screen.mouseClicked(338 + 2, 212 + 2, 0);
    assertNull(mc.m);
    WorldMapScreen again = open();
    assertNotEquals(screen, again);
    assertEquals(mapX, options.mapX);
    assertEquals(4.0F * 1.26F, options.zoom, 0.001F);
  }

  @Test
  public void biomeNamesAreDrawnOverLargeAreasWhenTheOverlayIsOnZoomedInAndOut() throws Exception {
    core.getMapSettings().overlayMode = 1;
    WorldMapScreen screen = open();
    mouseAt(0, 0, 0, 0);
    TestGame.await(() -> {
      frame(screen);
      // The two points lie either side of x 0, so both biomes are mapped before names are sampled.
      return core.getMapManager().isRegionLoaded(0, 0) && core.getMapManager().isRegionLoaded(-1, -1);
    });
    // a key step moves the view; the names are sampled once it has settled and no region is loading
    Thread.sleep(20L);
    mc.u.P.pressed = true;
    frame(screen);
    mc.u.P.pressed = false;
    TestGame.await(() -> {
      // Clearing before each frame makes drew report only the latest frame.
      mc.getFontRenderer().drawn.clear();
      frame(screen);
      return drew("Desert") && drew("Forest");
    });

    // zoomed out, the screen draws tiles of 2x2 regions
    mc.a(null);
    core.getWorldMapOptions().zoom = 0.5F;
    WorldMapScreen zoomedOut = open();
    TestGame.await(() -> {
      mc.getFontRenderer().drawn.clear();
      frame(zoomedOut);
      return drew("Desert") && drew("Forest");
    });
  }

  /**
   * Finds a sprite draw by its first vertex: u at index 3 must equal the icon's minU, v at index 4
   * its maxV, and x must be within 0.01. It returns that draw's colour, or null if none matches.
   */
  static float[] iconColor(SpriteTexture icon, double x) {
    for (bnu.Draw draw : bnu.draws) {
      double[] corner = draw.vertices.get(0);
      if (corner[3] == icon.getMinU() && corner[4] == icon.getMaxV() && Math.abs(corner[0] - x) < 0.01) {
        return draw.color;
      }
    }
    return null;
  }

  @Test
  public void waypointsShowAsIconsWithNamesTheHighlightedAsTargetDisabledFaded() throws Exception {
    TreeSet<Integer> overworld = new TreeSet<>(Arrays.asList(0));
    // Home is enabled and green, and it is made the highlighted waypoint. Old is disabled and
    // white.
    Waypoint home = new Waypoint("Home", 10, 12, 64, true, 0.0F, 1.0F, 0.0F, "", "", overworld);
    Waypoint old = new Waypoint("Old", -20, 4, 64, false, 1.0F, 1.0F, 1.0F, "", "", overworld);
    waypoints.addWaypoint(home);
    waypoints.addWaypoint(old);
    waypoints.setHighlightedWaypoint(home, false);
    core.getWorldMapOptions().zoom = 4.0F;
    WorldMapScreen screen = open();
    mouseAt(100, 100, 0, 0);
    TestGame.await(() -> {
      frame(screen);
      return core.getMapManager().isRegionLoaded(10, 12) && core.getMapManager().isRegionLoaded(-20, 4);
    });
    bnu.draws.clear();
    mc.getFontRenderer().drawn.clear();
    frame(screen);
    assertTrue(drew("Home") && drew("Old"));
    SpriteTexture icon = waypoints.getTextureAtlas().getIcon("voxelmap:images/waypoints/waypoint.png");
    SpriteTexture target = waypoints.getTextureAtlas().getIcon("voxelmap:images/waypoints/target.png");
    // icons are 32 raw pixels (16 GUI units) wide, centred on the block's middle: GUI x = 2 * (x + 0.5) - 8
    assertEquals(Arrays.toString(new float[] { 0.0F, 1.0F, 0.0F, 1.0F }), Arrays.toString(iconColor(icon, 2 * 10.5 - 8)));
    assertEquals(Arrays.toString(new float[] { 1.0F, 1.0F, 1.0F, 0.3F }), Arrays.toString(iconColor(icon, 2 * -19.5 - 8)));
    assertEquals(Arrays.toString(new float[] { 1.0F, 0.0F, 0.0F, 1.0F }), Arrays.toString(iconColor(target, 2 * 10.5 - 8)));
    // Removing both waypoints and the highlight leaves the shared manager as the other tests
    // expect.
    waypoints.deleteWaypoint(home);
    waypoints.deleteWaypoint(old);
    waypoints.setHighlightedWaypoint(null, false);
  }

  @Test
  public void rightClickMenuCreatesHighlightsTeleportsEditsAndDeletesWaypoints() throws Exception {
    core.getWorldMapOptions().zoom = 4.0F;
    core.getWorldMapOptions().mapX = 0;
    core.getWorldMapOptions().mapZ = 0;
    WorldMapScreen screen = open();
    // Block centre -30.5,20.5 lies in block -31,20. Raw 304,322 gives GUI 152,161.
    int[] at = mouseAt(-30.5F, 20.5F, 0, 0);
    TestGame.await(() -> {
      frame(screen);
      // Waiting for ground means the new waypoint takes the real surface height.
      return core.getMapManager().isGroundAt(-31, 20);
    });
    int ground = core.getMapManager().getHeightAt(-31, 20);

    // new waypoint: the edit screen names it, and Done adds it
    screen.mouseClicked(at[0], at[1], 1);
    assertTrue(screen.overPopup(at[0] + 2, at[1] + 2));
    screen.mouseClicked(at[0] + 2, at[1] + 2, 0);
    WaypointEditScreen edit = (WaypointEditScreen) mc.m;
    edit.keyTyped('C', 46);
    edit.keyTyped('a', 30);
    edit.keyTyped('m', 50);
    edit.keyTyped('p', 25);
    // GUI 60,138 is the edit screen's Done button, which returns to the map.
    edit.mouseClicked(60, 138, 0);
    assertEquals(screen, mc.m);
    Waypoint camp = waypoints.getWaypoints().get(waypoints.getWaypoints().size() - 1);
    assertEquals("Camp", camp.name);
    assertEquals(-31, camp.getX());
    assertEquals(20, camp.getZ());
    assertEquals(ground, camp.y);

    // on empty ground: highlight, teleport
    at = mouseAt(-10.5F, 20.5F, 0, 0);
    TestGame.await(() -> {
      frame(screen);
      return core.getMapManager().isGroundAt(-11, 20);
    });
    screen.mouseClicked(at[0], at[1], 1);
    screen.mouseClicked(at[0] + 2, at[1] + 12 + 2, 0);
    assertEquals(-11, waypoints.getHighlightedWaypoint().getX());
    screen.mouseClicked(at[0], at[1], 1);
    screen.mouseClicked(at[0] + 2, at[1] + 24 + 2, 0);
    int y = core.getMapManager().getHeightAt(-11, 20);
    // Teleporting sends both commands with the ground height found at the clicked block.
    assertEquals(Arrays.asList("/tp Player -11 " + y + " 20", "/tppos -11 " + y + " 20"), mc.h.sentMessages);

    // on the waypoint: edit renames it; delete asks first, yes deletes it
    at = mouseAt(-30.5F, 20.5F, 0, 0);
    screen.mouseClicked(at[0], at[1], 1);
    screen.mouseClicked(at[0] + 2, at[1] + 2, 0);
    edit = (WaypointEditScreen) mc.m;
    edit.keyTyped('2', 3);
    edit.mouseClicked(60, 138, 0);
    assertEquals(screen, mc.m);
    assertEquals("Camp2", camp.name);
    screen.mouseClicked(at[0], at[1], 1);
    screen.mouseClicked(at[0] + 2, at[1] + 12 + 2, 0);
    beh confirm = (beh) mc.m;
    // The delete row opens a screen whose button at 60,138 confirms the delete and goes back to
    // the map.
    confirm.mouseClicked(60, 138, 0);
    assertEquals(screen, mc.m);
    assertFalse(waypoints.getWaypoints().contains(camp));
  }

  @Test
  public void buttonsOpenWaypointsMultiworldAndOptionsAndDoneReturnsToTheGame() {
    WorldMapScreen screen = open();
    // The map's buttons lie along GUI y 214 at x 12, 94, 258 and 340. The waypoints screen's
    // button at its centre minus 98 returns to the map.
    screen.mouseClicked(12, 214, 0);
    assertTrue(mc.m instanceof WaypointsScreen);
    mc.m.mouseClicked(mc.m.l / 2 - 98, 214, 0);
    assertEquals(screen, mc.m);
    screen.mouseClicked(94, 214, 0);
    assertTrue(mc.m instanceof MultiworldScreen);
    mc.a(screen);
    screen.mouseClicked(258, 214, 0);
    assertTrue(mc.m instanceof OptionsScreen);
    mc.a(screen);
    screen.mouseClicked(340, 214, 0);
    assertNull(mc.m);
  }

  @Test
  public void playerHeadMarkerIsBuiltFromTheSkin() throws Exception {
    open();
    // mapTexture is a private static field, so it is read by reflection with a null target.
    Field field = WorldMapScreen.class.getDeclaredField("mapTexture");
    field.setAccessible(true);
    GL11.glBindTexture(GL11.GL_TEXTURE_2D, (Integer) field.get(null));
    // the 8x8 face at 16 pixels, padded by 2 and outlined
    assertEquals(20, GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH));
    IntBuffer pixels = ByteBuffer.allocateDirect(20 * 20 * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, 0, 0, pixels);
    // Pixel 3,3 lies in the first scaled face pixel, where the yellow hat pixel covers the face.
    // Pixel 10,10 is plain face, 1,1 is the black outline and 0,0 stays transparent.
    assertEquals(0xFFFFFF00, pixels.get(3 + 3 * 20));
    assertEquals(0xFF3366CC, pixels.get(10 + 10 * 20));
    assertEquals(0xFF000000, pixels.get(1 + 1 * 20));
    assertEquals(0, pixels.get(0));
  }
}
