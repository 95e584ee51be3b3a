/*
 * Checks the core started the way the loader entry point starts it, then drives it through
 * settings files, resource reloads, a server's world-name answer, waypoint editing with save and
 * load, a single-player world's render bounds, and render flags. One core is shared by all tests,
 * so each restores the settings it changes and leaves any world it enters, with one further frame.
 */
package com.evterex.voxelmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evterex.voxelmap.gui.widget.OptionsScreen;
import com.evterex.voxelmap.interfaces.AbstractVoxelMap;
import com.evterex.voxelmap.interfaces.IVoxelMap;
import com.evterex.voxelmap.util.Waypoint;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import launcher.LiteLoaderLauncher;
import launcher.StandInWorld;
import org.junit.BeforeClass;
import org.junit.Test;
import unnamed.blk;
import unnamed.bqv;
import unnamed.iz;

/**
 * The core as the LiteMod starts it: its modules, settings, resources, world name, waypoints and
 * the modules it hands events to.
 */
public class CoreStartTest {
    private static VoxelMapCore core;

    @BeforeClass
    public static void start() throws Exception {
        core = TestGame.start();
    }

    @Test
    public void startCreatesEveryModuleAndSavesSettingsWhenTheScreenCloses() throws Exception {
        // The global instance must be the very core that TestGame started.
        IVoxelMap map = AbstractVoxelMap.getInstance();
        assertSame(core, map);
        // All eleven module getters must return a module.
        Object[] modules = {map.getOptions(), map.getDisplaySettings(), map.getWorldState(), map.getMapDataSync(), map.getRadarListener(),
                map.getColorManager(), map.getWaypointManager(), map.getWaypointList(), map.getRegionCache(), map.getTileRenderer(), map.getTextRenderer()};
        for (Object module : modules) {
            assertNotNull(module);
        }

        MapOptions options = map.getOptions();
        options.chunkGrid = true;
        map.getWorldState().cacheSize = 77;
        // Opening and then closing the options screen writes both modules' values to
        // voxelmap.properties, each key prefixed with its module's name.
        TestGame.minecraft.a(new OptionsScreen());
        TestGame.minecraft.a(null);
        Properties saved = new Properties();
        try (FileInputStream in = new FileInputStream(new File(TestGame.gameDir, "mods/VoxelMods/voxelmap.properties"))) {
            saved.load(in);
        }
        assertEquals("true", saved.getProperty("MapOptions.chunkGrid"));
        assertEquals("77", saved.getProperty("WorldState.cacheSize"));

        options.chunkGrid = false;
        // Appends a valid biomeOverlay and an unparsable cacheSize. Loading must apply the first,
        // keep the saved chunkGrid, and complete without throwing on the bad number.
        try (FileWriter out = new FileWriter(new File(TestGame.gameDir, "mods/VoxelMods/voxelmap.properties"), true)) {
            out.write("MapOptions.biomeOverlay=2\nWorldState.cacheSize=oops\n");
        }
        options.loadSettings();
        assertTrue(options.chunkGrid);
        assertEquals(2, options.biomeOverlay);
        // Puts the values back and saves, so later tests read the defaults.
        options.biomeOverlay = 0;
        map.getWorldState().cacheSize = 500;
        options.saveSettings();
    }

    @Test
    public void ownResourceDomainAndFontStayRegisteredAcrossReloads() {
        bqv resources = (bqv) TestGame.minecraft.Q();
        // The voxelmap domain must be listed and the text renderer registered as a listener, and
        // after minecraft.c() the domain must still be listed.
        assertTrue(resources.a().contains("voxelmap"));
        assertTrue(resources.listeners().contains(core.getTextRenderer()));
        TestGame.minecraft.c();
        assertTrue(resources.a().contains("voxelmap"));
        assertTrue(((RadarListenerImpl) core.getRadarListener()).hasOwnResources);
    }

    @Test
    public void worldChangeAsksForTheWorldNameAndTheAnswerSetsIt() throws Exception {
        // Entering the server world must send one packet on world_info and one on world_id, each
        // beginning with the int 42. The subworld name stays empty until an answer arrives.
        StandInWorld.enter(TestGame.minecraft, "names.server", null, 1);
        LiteLoaderLauncher.frame(TestGame.minecraft, 0.0F, true);
        List<String> channels = new ArrayList<String>();
        for (Object packet : TestGame.minecraft.h.a.sent) {
            channels.add(((iz) packet).channel + " " + ((iz) packet).data.readInt());
        }
        assertEquals("[world_info 42, world_id 42]", channels.toString());
        assertEquals("", core.getWaypointManager().getCurrentSubworldName());

        // Built in the layout onCustomPayload reads: a skipped byte, an unsigned length of 10,
        // then the UTF-8 bytes of the name.
        byte[] name = "Nether Hub".getBytes(StandardCharsets.UTF_8);
        ByteBuf answer = Unpooled.buffer();
        answer.writeByte(0).writeByte(name.length).writeBytes(name);
        LiteLoaderLauncher.receivePayload("world_id", answer);
        assertEquals("Nether Hub", core.getWaypointManager().getCurrentSubworldName());
        assertTrue(core.getWaypointManager().isSubworldConfirmed());
        StandInWorld.leave(TestGame.minecraft);
        LiteLoaderLauncher.frame(TestGame.minecraft, 0.0F, true);
    }

    @Test
    public void waypointsAreKeptChangedAndSurviveSaveAndLoad() throws Exception {
        StandInWorld.enter(TestGame.minecraft, "points.server", null, 0);
        LiteLoaderLauncher.frame(TestGame.minecraft, 0.0F, true);
        WaypointManagerImpl waypoints = (WaypointManagerImpl) core.getWaypointManager();
        Waypoint home = new Waypoint("home");
        home.x = 10;
        home.y = 64;
        home.z = -20;
        waypoints.addWaypoint(home);
        waypoints.addWaypoint(new Waypoint("mine, deep: 1"));
        waypoints.addWaypoint(new Waypoint("old"));
        // After the rename, removing home by name and adding it back leaves the order "mine, deep:
        // 1", new, home.
        waypoints.renameWaypoint("old", "new");
        core.removeWaypoint("home");
        waypoints.addWaypoint(home);
        waypoints.selectWaypoint("new");
        assertEquals("new", waypoints.getSelectedWaypoint().name);
        // Index 7 is beyond the three waypoints, so no waypoint stays selected.
        waypoints.setWaypointIndex(7);
        assertEquals(null, waypoints.getSelectedWaypoint());
        waypoints.setShowWaypoints(false);

        waypoints.clearWaypoints();
        assertTrue(waypoints.getWaypoints().isEmpty());
        // Clearing and then loading reads the three back from disk in order. The comma and colon
        // in the name survive, home keeps 10,64,-20, and every entry reports inactive.
        waypoints.loadWaypoints();
        List<String> loaded = new ArrayList<String>();
        for (Object point : waypoints.getWaypoints()) {
            Waypoint waypoint = (Waypoint) point;
            loaded.add(waypoint.name + " " + waypoint.x + "," + waypoint.y + "," + waypoint.z + " " + waypoint.isActive());
        }
        assertEquals("[mine, deep: 1 0,0,0 false, new 0,0,0 false, home 10,64,-20 false]", loaded.toString());
        // Removing index 0 drops "mine, deep: 1", so new moves to index 0.
        core.getWaypointList().removeWaypointAt(0);
        assertEquals("new", core.getWaypointList().getWaypointAt(0).waypoint.name);

        // Setting another subworld empties the list and marks the world as multiworld.
        core.setSubworldName("other", true);
        assertTrue(waypoints.getWaypoints().isEmpty());
        assertTrue(waypoints.isMultiworld());
        StandInWorld.leave(TestGame.minecraft);
        LiteLoaderLauncher.frame(TestGame.minecraft, 0.0F, true);
    }

    @Test
    public void radarAndMinimapFollowTicksReloadsAndResets() throws Exception {
        StandInWorld.enter(TestGame.minecraft, null, "Save One", 1);
        TestGame.minecraft.h.s = 100;
        TestGame.minecraft.h.u = -50;
        // The player stands at 100,-50. After one frame the expected bounds are 100-64=36,
        // -50-64=-114, 100+64=164 and -50+64=14.
        LiteLoaderLauncher.frame(TestGame.minecraft, 0.0F, true);
        MapDataSyncImpl sync = (MapDataSyncImpl) core.getMapDataSync();
        assertEquals("Save One", sync.getWorldName());
        assertEquals("[36, -114, 164, 14]", java.util.Arrays.toString(sync.getRenderBounds()));
        // needsRefresh reports true once and then false, and it reports true again after
        // minecraft.c().
        assertTrue(sync.needsRefresh());
        assertFalse(sync.needsRefresh());
        TestGame.minecraft.c();
        assertTrue(sync.needsRefresh());
        StandInWorld.leave(TestGame.minecraft);
        LiteLoaderLauncher.frame(TestGame.minecraft, 0.0F, true);
    }

    @Test
    public void renderFlagsSetTheDisplayFlagsAndThePrivilegedPlayerGetsAll() {
        // The four arguments set slimChunks, biomes, heightmap and wide in that order.
        core.setRenderFlags(true, false, true, false);
        assertTrue(core.getDisplaySettings().slimChunks);
        assertFalse(core.getDisplaySettings().biomes);
        assertTrue(core.getDisplaySettings().heightmap);
        assertFalse(core.getOptions().wide);

        blk player = TestGame.minecraft.h;
        // With a player whose profile has this fixed UUID, all four flags end up true even though
        // every argument is false. The original player is restored before the assertion.
        TestGame.minecraft.h = new blk(null, new GameProfile(UUID.fromString("3f2a6c1e-0000-4000-8000-000000000001"), "Dev"));
        core.setRenderFlags(false, false, false, false);
        TestGame.minecraft.h = player;
        assertTrue(core.getDisplaySettings().slimChunks && core.getDisplaySettings().biomes && core.getDisplaySettings().heightmap && core.getOptions().wide);
    }
}
