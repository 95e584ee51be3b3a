/*
 * Integration tests that run the mod inside the launched test game and check that each loader
 * callback reaches the MapController. Ticks set the current world and name it. Frames draw the
 * minimap only while a world is loaded. Server joins and custom payloads set world and subworld
 * names. Server permissions set the core's flags and clear back to allowed. A chunk received after
 * a region loaded updates that region. All tests share one game and one core, so each test starts
 * by entering the world it needs.
 */
package com.evterex.voxelmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evterex.voxelmap.litemod.LiteModVoxelMap;
import com.mojang.realmsclient.dto.RealmsServer;
import com.mumfrey.liteloader.core.LiteLoader;

import launcher.LiteLoaderLauncher;
import unnamed.ase;
import unnamed.bcf;
import unnamed.bkx;
import unnamed.bnu;
import unnamed.bvp;
import unnamed.em;

/**
 * The loader's callbacks reach the core: start, ticks, minimap, world naming, permissions, chunks.
 */
public class LoaderTest
{
    /**
     * Static, as the game and mod are loaded once for all tests and the core object stays the
     * same.
     */
    private static MapController master;
    private static LiteModVoxelMap mod;

    @BeforeClass
    public static void start() throws Exception
    {
        master = TestGame.start();
        mod = LiteModVoxelMap.instance;
    }

    /**
     * Reads a private field by name from the owner's own class, not from its superclasses.
     */
    private static Object field(Object owner, String name) throws Exception
    {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static int minimapQuads()
    {
        int quads = 0;
        // Left bound of the minimap: the scaled HUD width minus the overlay size minus a 4-pixel
        // margin. Only draws starting at or right of it are counted.
        int left = new unnamed.bcx(bcf.z()).a() - MapOverlay.SIZE - 4;
        for (bnu.Draw draw : bnu.draws)
        {
            // A quad counts when it has 4 vertices in format bvp.g and its first vertex's x is at
            // or past the left bound.
            if (draw.format == bvp.g && draw.vertices.size() == 4 && draw.vertices.get(0)[0] >= left)
            {
                quads++;
            }
        }
        return quads;
    }

    @Test
    public void loadsCreatesTheCoreAndTicksReachIt()
    {
        assertNotNull(master);
        LiteLoaderLauncher.enterSinglePlayer("Tick World", 0, 1);
        LiteLoaderLauncher.tick();
        // The core must see the game's current world object itself, set during the tick.
        assertSame(bcf.z().f, master.getWorldInfo().getCurrentWorld());
        assertEquals("Tick World", master.getWaypointManager().getCurrentWorldName());
    }

    @Test
    public void minimapIsDrawnFromRegionsOnlyWithAWorld() throws Exception
    {
        LiteLoaderLauncher.enterSinglePlayer("Minimap World", 0, 2);
        // the player stands where four regions meet the 128-block square around it
        TestGame.await(() -> {
            LiteLoaderLauncher.tick();
            LiteLoaderLauncher.renderFrame(1.0F);
            // One quad per region; tick and frame repeat until all four regions have loaded.
            return minimapQuads() == 4;
        });
        bcf.z().leaveWorld();
        // With no world, one frame must add no draws at all.
        LiteLoaderLauncher.renderFrame(1.0F);
        assertEquals(0, bnu.draws.size());
    }

    @Test
    public void joiningAndPayloadsNameTheWorld() throws Exception
    {
        LiteLoaderLauncher.joinServer(new bkx("Realm", "realm.invalid"), new RealmsServer(7, "Home"), 0);
        LiteLoaderLauncher.tick();
        // With a realm, the world is named after the realm's name and id, "Home" and 7.
        assertEquals("Home-7", master.getWaypointManager().getCurrentWorldName());
        assertFalse(master.getWaypointManager().hasAutoSubworld());

        // Bytes 0, then the length 5, then five characters, give the subworld "mines"; a
        // payload-set subworld counts as automatic.
        LiteLoaderLauncher.customPayload("world_info", new byte[] { 0, 5, 'm', 'i', 'n', 'e', 's' });
        assertEquals("mines", master.getWaypointManager().getCurrentSubworldName());
        assertTrue(master.getWaypointManager().hasAutoSubworld());
        // a length byte past the end drops the packet
        LiteLoaderLauncher.customPayload("world_id", new byte[] { 0, 9, 'f', 'a', 'r' });
        assertEquals("mines", master.getWaypointManager().getCurrentSubworldName());

        // A key set before joining must be cleared by joining a server without a realm.
        master.setWorldKey("key");
        LiteLoaderLauncher.joinServer(new bkx("Plain", "plain.invalid"), null, 0);
        LiteLoaderLauncher.tick();
        assertEquals("", field(master, "worldKey"));
        assertEquals("", master.getWaypointManager().getCurrentSubworldName());
        assertFalse(master.getWaypointManager().hasAutoSubworld());
        // Without a realm the world is named after the server address.
        assertEquals("plain.invalid", master.getWaypointManager().getCurrentWorldName());
    }

    @Test
    public void permissionsReachTheCoreAndClearToAllowed()
    {
        // The mod registers four permissions with the loader's manager.
        assertEquals(4, LiteLoader.getClientPermissionsManager().getRegisteredPermissions(mod).size());
        Map<String, Boolean> sent = new HashMap<>();
        sent.put("mod.voxelmap.radar", false);
        sent.put("mod.voxelmap.radarmobs", false);
        sent.put("mod.voxelmap.cavemode", false);
        // Players on radar is not in the sent map, so it stays allowed while the three sent as
        // false are refused.
        LiteLoader.getClientPermissionsManager().onServerPermissions(sent);
        assertFalse(master.radarAllowed);
        assertTrue(master.playersOnRadarAllowed);
        assertFalse(master.mobsOnRadarAllowed);
        assertFalse(master.caveModeAllowed);

        // Clearing the server's permissions puts all four flags back to allowed.
        LiteLoader.getClientPermissionsManager().clear();
        assertTrue(master.radarAllowed && master.playersOnRadarAllowed && master.mobsOnRadarAllowed && master.caveModeAllowed);
    }

    @Test
    public void aReceivedChunkReachesTheRegionEngine() throws Exception
    {
        LiteLoaderLauncher.enterSinglePlayer("Chunk World", 0, 1);
        LiteLoaderLauncher.tick();
        // Asking for the region holding block 0,0 starts its load; the wait below needs that data.
        master.getMapManager().getRegions(0, 0, 0, 0);
        TestGame.await(() -> master.getMapManager().getHeightAt(5, 5) > 0);
        ase chunk = bcf.z().f.a(0, 0);
        // A pillar from y 0 to 99 at block 5,5, so the ground height there must rise to at least
        // 99.
        for (int y = 0; y < 100; y++)
        {
            chunk.setBlock(5, y, 5, 1);
        }
        // ase.a is the method VoxelMapTransformer hooks, so this call alone fires the chunk event.
        chunk.a(new em(new byte[0]), 0xffff, true);
        // no tick or frame asks the region again: only the chunk event can bring the change
        TestGame.await(() -> master.getMapManager().getHeightAt(5, 5) >= 99);
    }
}
