package com.evterex.voxelmap.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evterex.voxelmap.MapController;
import com.evterex.voxelmap.TestGame;
import com.evterex.voxelmap.gui.MultiworldScreen;
import com.evterex.voxelmap.interfaces.IWaypointManager;
import com.evterex.voxelmap.interfaces.MapRenderListener;

import launcher.LiteLoaderLauncher;
import org.junit.Test;

import unnamed.ase;
import unnamed.bcf;
import unnamed.bwg;

public class SubworldDetectionTest {

  /** Puts the block on top of every column of the loaded chunks. */
  static void cover(bwg world, int block) {
    for (ase chunk : world.getLoadedChunks()) {
      for (int x = 0; x < 16; ++x) {
        for (int z = 0; z < 16; ++z) {
          chunk.setBlock(x, chunk.getHeight(x, z) - 1, z, block);
        }
      }
    }
  }

  /** Maps region 0,0 of the world into the cache of the subworld. */
  static void cacheSubworld(MapRenderListener engine, IWaypointManager waypoints, String subworld) throws Exception {
    waypoints.setSubworldName(subworld, true);
    BlockSlice region = engine.getRegions(0, 0, 0, 0)[0];
    TestGame.await(region::isReady);
    engine.getRegions(0, -1, 0, -1);
    TestGame.awaitIdle();
  }

  @Test
  public void cachedSubworldMatchingTheLiveRegionIsChosenElseThePlayerIsTold() throws Exception {
    MapController core = TestGame.start();
    MapRenderListener engine = core.getMapManager();
    IWaypointManager waypoints = core.getWaypointManager();
    bwg world = TestGame.joinServer("multi.test", 3);
    cacheSubworld(engine, waypoints, "Survival");
    cover(world, 80);
    cacheSubworld(engine, waypoints, "Snowy");

    // joining again leaves the subworld undecided: the live region matches "Survival" only
    TestGame.joinServer("multi.test", 3);
    TestGame.await(() -> "Survival".equals(waypoints.getCurrentSubworldName()));

    // sand on top before the first tick, which starts the detection
    cover(TestGame.enterServer("multi.test", 3), 12);
    LiteLoaderLauncher.tick();
    TestGame.await(() -> bcf.z().h.receivedMessages.size() == 1);
    assertEquals("\u00a74VoxelMap\u00a7r: worldmap.multiworld.unknownsubworld", bcf.z().h.receivedMessages.get(0));
    assertEquals("", waypoints.getCurrentSubworldName());
  }

  @Test
  public void aNewSubworldIsNamedAsTypedOnTheMultiworldScreen() throws Exception {
    MapController core = TestGame.start();
    TestGame.joinServer("named.test", 0);
    bcf mc = bcf.z();
    MultiworldScreen screen = new MultiworldScreen(null, core);
    mc.a(screen);
    // no subworld is known yet; Done with nothing typed sets none
    screen.mouseClicked(screen.l / 2, screen.screenHeight - 50, 0);
    assertEquals(screen, mc.m);
    for (char c : "Mines".toCharArray()) {
      screen.keyTyped(c, 0);
    }
    screen.mouseClicked(screen.l / 2, screen.screenHeight - 50, 0);
    assertEquals("Mines", core.getWaypointManager().getCurrentSubworldName());
    assertNull(mc.m);
  }
}
