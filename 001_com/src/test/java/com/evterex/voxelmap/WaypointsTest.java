/*
 * Tests for the waypoint manager and the in-world waypoint drawing, in a fresh single-player world
 * per test. Beacons are counted from the strips recorded during one entity render, and labels from
 * the strings the font renderer drew. Other tests save waypoints and subworlds, then read them
 * back through a new WaypointManager. The mixin helper must return an entity renderer's texture,
 * and Waypoint coordinates must scale in the nether. Settings are changed on the shared core, so
 * each test sets the values it needs first.
 */
package com.evterex.voxelmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evterex.voxelmap.interfaces.IWaypointManager;
import com.evterex.voxelmap.litemod.LiteModVoxelMap;
import com.evterex.voxelmap.util.Waypoint;

import launcher.LiteLoaderLauncher;
import unnamed.VoxelMapProtectedFieldsHelper;
import unnamed.bcf;
import unnamed.bnu;
import unnamed.bni;
import unnamed.brn;
import unnamed.kk;
import unnamed.rr;

/**
 * Waypoints: kept per world and subworld, drawn in the world as beacons and labels.
 */
public class WaypointsTest
{
    private IWaypointManager manager;
    private MapSettings settings;

    private static MapController master;

    @BeforeClass
    public static void start() throws Exception
    {
        master = TestGame.start();
    }

    @Before
    public void enterWorld()
    {
        // A new world name per test, so waypoints saved by earlier tests are not loaded into this
        // one.
        LiteLoaderLauncher.enterSinglePlayer("Waypoint World " + System.nanoTime(), 0, 2);
        LiteLoaderLauncher.tick();
        this.manager = master.getWaypointManager();
        this.settings = master.getMapSettings();
        this.settings.showBeacons = true;
        this.settings.showLabels = true;
        this.settings.maxDistance = 1000.0F;
    }

    private static Waypoint waypoint(String name, int x, int z, boolean enabled, String world, Integer... dimensions)
    {
        // Every test waypoint has y 64, the same colour and no image suffix; only name, position,
        // enabled flag, subworld and dimensions vary.
        return new Waypoint(name, x, z, 64, enabled, 1.0F, 0.5F, 0.0F, "", world, new TreeSet<>(Arrays.asList(dimensions)));
    }

    /** Draws the entities of a frame; returns the beacon columns drawn (4 strips of 10 vertices each). */
    private static int beacons()
    {
        // Both records are cleared first, so the counts cover this frame only.
        bnu.draws.clear();
        bcf.z().getFontRenderer().drawn.clear();
        LiteModVoxelMap.instance.onPostRenderEntities(1.0F);
        int strips = 0;
        for (bnu.Draw draw : bnu.draws)
        {
            // Only triangle strips (mode 5) of 10 vertices count; four of them make one beacon.
            strips += draw.mode == 5 && draw.vertices.size() == 10 ? 1 : 0;
        }
        return strips / 4;
    }

    private static List<String> labels()
    {
        // The TreeSet sorts the labels and drops duplicates drawn in the same frame.
        return new ArrayList<>(new TreeSet<>(bcf.z().getFontRenderer().drawn));
    }

    @Test
    public void activeWaypointsGetBeaconsAndLabelsWithinTheirDistance()
    {
        this.manager.addWaypoint(waypoint("Home", 10, 10, true, "", 0));
        // Disabled, so neither a beacon nor a label may appear for it.
        this.manager.addWaypoint(waypoint("Off", 12, 12, false, "", 0));
        // Only in dimension -1, so it is not active in this overworld.
        this.manager.addWaypoint(waypoint("Nether", 14, 14, true, "", -1));
        this.manager.addWaypoint(waypoint("Far", 2000, 8, true, "", 0));
        // Far stands in no loaded chunk (no beacon) and beyond 1000 blocks (no label)
        assertEquals(1, beacons());
        assertEquals(Arrays.asList("Home (2m)"), labels());
        // Scale of the last draw, taken while only the near label is drawn.
        float nearScale = bni.lastScale[2];

        // A negative max distance lifts the label limit, so Far's label now appears too.
        this.settings.maxDistance = -1.0F;
        beacons();
        assertEquals(Arrays.asList("Far (1992m)", "Home (2m)"), labels());
        // the far label is pulled in to 3/4 of the render distance (12 chunks: 144 blocks), so its scale stops there
        assertEquals((144.0F * 0.1F + 1.0F) * 0.0266F, bni.lastScale[2], 1e-4F);
        assertTrue(nearScale < bni.lastScale[2]);

        this.settings.showBeacons = false;
        assertEquals(0, beacons());
        // With beacons off, both labels are still drawn.
        assertEquals(2, labels().size());
        this.settings.showLabels = false;
        this.settings.showBeacons = true;
        assertEquals(1, beacons());
        assertTrue(labels().isEmpty());
    }

    @Test
    public void entityTextureIsReadThroughTheMixin()
    {
        // an entity of the test's own, its renderer registered as the game's are
        rr entity = new rr(bcf.z().f) {};
        kk texture = new kk("textures/entity/test.png");
        bcf.z().getRenderManager().renderers.put(entity.getClass(), new brn<rr>(bcf.z().getRenderManager())
        {
            @Override
            protected kk a(rr of)
            {
                return texture;
            }
        });
        // The helper must return the very location the renderer's protected method returns.
        assertSame(texture, VoxelMapProtectedFieldsHelper.getEntityTexture(bcf.z().getRenderManager().getRenderer(entity), entity));
    }

    @Test
    public void waypointsAndSubworldsAreSavedAndLoadedPerWorld()
    {
        // A name with a comma and a colon, with two dimensions, must come back unchanged after
        // saving and loading.
        Waypoint home = waypoint("Home, sweet: home", 100, -50, true, "", 0, -1);
        Waypoint mine = waypoint("Mine", 3, 4, true, "caves", 0);
        this.manager.addWaypoint(home);
        this.manager.addWaypoint(mine);
        this.manager.addWaypoint(waypoint("Gone", 1, 1, true, "", 0));
        // Removes the third waypoint, Gone, so it must not be among the loaded waypoints.
        this.manager.deleteWaypoint(this.manager.getWaypoints().get(2));
        this.manager.setSubworldName("caves", true);
        assertTrue(mine.inWorld);
        this.manager.setSubworldName("surface", true);
        assertFalse(mine.inWorld);
        // Home's subworld is "", so it stays in every subworld, while Mine belongs to caves only.
        assertTrue(home.inWorld);

        this.manager.setHighlightedWaypoint(home, true);
        assertSame(home, this.manager.getHighlightedWaypoint());
        // Highlighting the highlighted waypoint again clears the highlight.
        this.manager.setHighlightedWaypoint(home, true);
        assertNull(this.manager.getHighlightedWaypoint());

        // A new manager has only what was saved; onWorldChanged reads it for the current world.
        WaypointManager reloaded = new WaypointManager(bcf.z(), this.settings);
        reloaded.onWorldChanged(bcf.z().f, "");
        // Both subworlds set above were saved, in sorted order.
        assertEquals(Arrays.asList("caves", "surface"), new ArrayList<>(reloaded.getKnownSubworldNames()));
        List<Waypoint> loaded = reloaded.getWaypoints();
        assertEquals(2, loaded.size());
        Waypoint first = loaded.get(0);
        assertEquals("Home, sweet: home", first.name);
        assertEquals(100, first.getX());
        assertEquals(-50, first.getZ());
        assertEquals(new TreeSet<>(Arrays.asList(-1, 0)), first.dimensions);
        assertEquals(0.5F, first.green, 0.0F);
        assertEquals("caves", loaded.get(1).world);
    }

    @Test
    public void netherCoordinatesAreAnEighth()
    {
        Waypoint pt = waypoint("Portal", 80, -80, true, "", 0, -1);
        bcf.z().h.am = -1;
        // 80 >> 3 = 10 and -80 >> 3 = -10. The shift rounds down, so -81 would give -11.
        assertEquals(10, pt.getX());
        assertEquals(-10, pt.getZ());
        // Back to the overworld, since the game is shared with the other tests.
        bcf.z().h.am = 0;
        assertEquals(80, pt.getX());
    }
}
