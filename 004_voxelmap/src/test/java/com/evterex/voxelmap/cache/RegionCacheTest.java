/*
 * Drives the region cache through the LiteMod with StandInWorld worlds. It checks how chunks
 * become RegionTiles, how tiles save to and load from zip files, how pixel colours follow
 * MapOptions, how a multiworld server matches cached subworlds, how biome labels are placed, and
 * how lightmap changes mark tiles for redraw. All tests share the game booted by TestGame and its
 * RegionManager. Each test that enters a world ends by leaving it and playing one tick. The
 * helpers wait on tile loading, tile building or the tile pool before anything is asserted.
 */
package com.evterex.voxelmap.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evterex.voxelmap.MapOptions;
import com.evterex.voxelmap.TestGame;
import com.evterex.voxelmap.VoxelMapCore;
import com.evterex.voxelmap.interfaces.BiomeLabel;
import com.evterex.voxelmap.interfaces.ColorManager;
import com.evterex.voxelmap.interfaces.TileRenderer;
import com.evterex.voxelmap.util.Waypoint;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import launcher.LiteLoaderLauncher;
import launcher.StandInWorld;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

/**
 * The region cache as the LiteMod feeds it from a stand-in world: tiles, their files, colours,
 * subworld detection, biome labels and light changes.
 */
public class RegionCacheTest {
    private static VoxelMapCore core;
    private static RegionManager regions;

    @BeforeClass
    public static void start() throws Exception {
        core = TestGame.start();
        // Cast so the tests can call RegionManager methods such as getTiles, notifyTiles and
        // updateSubworld directly.
        regions = (RegionManager) core.getRegionCache();
    }

    /**
     * The subworld string is concatenated straight in front of the dimension folder, so callers
     * pass "" for none or a name ending in "/". For example ("multi.server", "beta/") gives
     * cache/multi.server/beta/Overworld (dimension 0).
     */
    private static File cacheDir(String world, String subworld) {
        return new File(TestGame.gameDir, "mods/VoxelMods/voxelMap/cache/" + world + "/" + subworld + "Overworld (dimension 0)");
    }

    /**
     * Takes index 0 of getTiles over the one-tile range x..x, z..z and waits until it has data.
     * Locking and then unlocking dataLock blocks until any thread still holding the lock is done,
     * so the data read afterwards is complete.
     */
    private static RegionTile loadedTile(int x, int z) throws InterruptedException {
        RegionTile tile = regions.getTiles(x, x, z, z)[0];
        TestGame.waitFor(() -> !tile.hasNoData());
        tile.dataLock.lock();
        tile.dataLock.unlock();
        return tile;
    }

    /**
     * The live tile of that name that the LiteMod's chunks built (each live tile listens to the tile
     * renderer), once its build is done.
     */
    private static RegionTile builtTile(String fileName) throws InterruptedException {
        RegionTile[] built = new RegionTile[1];
        TestGame.waitFor(() -> {
            // The list is rescanned on every poll because the mod builds the tile on its own
            // schedule. If several matching tiles have data, the last one in the list wins.
            for (Object each : TileRenderer.listeners) {
                if (((RegionTile) each).getFileName().equals(fileName) && !((RegionTile) each).hasNoData()) {
                    built[0] = (RegionTile) each;
                }
            }
            return built[0] != null;
        });
        // Same lock barrier as in loadedTile: wait for any writer still holding the data.
        built[0].dataLock.lock();
        built[0].dataLock.unlock();
        return built[0];
    }

    private static void play(int ticks) throws InterruptedException {
        LiteLoaderLauncher.play(TestGame.minecraft, ticks);
    }

    /**
     * Waits until the tile pool has run every task queued so far (saves among them): it holds one
     * task a pool thread, and once all of them run at once, nothing queued before is left.
     */
    private static void finishQueuedTasks() throws InterruptedException {
        // One blocking task is queued per maximum pool thread. All of them can only be running
        // together once everything queued before them has been taken off the queue.
        int threads = TileUtils.executor.getMaximumPoolSize();
        CountDownLatch running = new CountDownLatch(threads);
        CountDownLatch release = new CountDownLatch(1);
        for (int i = 0; i < threads; i++) {
            TileUtils.executor.execute(() -> {
                running.countDown();
                try {
                    // An interrupt simply ends the blocking task.
                    release.await();
                } catch (InterruptedException e) {
                }
            });
        }
        boolean finished = running.await(20, TimeUnit.SECONDS);
        // The release happens before the assertion, so the blockers also end on a timeout and do
        // not keep pool threads busy for later tests.
        release.countDown();
        assertTrue("tile pool still busy", finished);
    }

    @Test
    public void chunksBecomeTilesThatSaveLoadBackCompressAndPrune() throws Exception {
        StandInWorld.enter(TestGame.minecraft, "cache.server", null, 2);
        play(2);
        RegionTile tile = loadedTile(0, 0);
        // The tile's height at (21, 5) must equal the ground height StandInWorld reports for that
        // column, which shows that chunk data reached tile (0, 0).
        assertEquals(StandInWorld.groundHeight(21, 5), tile.data.getHeight(21, 5));
        // A copy is kept, so the later comparison is against the bytes as built here even if the
        // tile's own array changes.
        byte[] built = tile.data.getBytes().clone();
        StandInWorld.leave(TestGame.minecraft);
        play(1);
        // Leaving the world and draining the pool lets the queued save finish before the zip named
        // after the tile coordinates is looked for.
        finishQueuedTasks();
        assertTrue(new File(cacheDir("cache.server", ""), "0,0.zip").exists());

        StandInWorld.enter(TestGame.minecraft, "cache.server", null, 0);
        play(1);
        RegionTile reloaded = loadedTile(0, 0);
        // Re-entering the same world must load exactly the bytes that were saved.
        assertArrayEquals(built, reloaded.data.getBytes());
        File saved = new File(cacheDir("cache.server", ""), "0,0.zip");
        // The subworld is switched away to "beta" and back before the file is deleted. Running a
        // RegionSaveTask synchronously must then write the zip again.
        regions.notifyTiles("", "beta");
        regions.notifyTiles("beta", "");
        assertTrue(saved.delete());
        new RegionSaveTask(reloaded).run();
        assertTrue(saved.exists());

        // Writes a file in the older layout: 256 × 256 columns of 17 ints each, in native byte
        // order, under a "data" entry. Ints 0, 1, 3 and 16 of the first column must read back as
        // height 70, block state 2 + (1 << 12) = 4098, light 0xF0 and biome 4.
        int[] legacy = new int[256 * 256 * 17];
        legacy[0] = 70;
        legacy[1] = 2 + (1 << 12);
        legacy[3] = 0xF0;
        legacy[16] = 4;
        ByteBuffer bytes = ByteBuffer.allocate(legacy.length * 4).order(ByteOrder.nativeOrder());
        bytes.asIntBuffer().put(legacy);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(cacheDir("cache.server", ""), "5,5.zip")))) {
            out.putNextEntry(new ZipEntry("data"));
            out.write(bytes.array());
        }
        RegionTile converted = loadedTile(5, 5);
        assertEquals(Arrays.asList(70, 2 + (1 << 12), 0xF0, 4), Arrays.asList(converted.data.getHeight(0, 0),
                converted.data.getBlockState(0, 0), converted.data.getLight(0, 0), converted.data.getBiomeId(0, 0)));
        // A tile read from the older layout must come up marked dirty.
        assertTrue(converted.dirty);

        // A lastDrawTime of 0 makes the tile look long unused, so removeStaleTiles compresses it.
        // Its height must still read back after compression.
        converted.lastDrawTime = 0L;
        regions.removeStaleTiles();
        TestGame.waitFor(converted::isCompressed);
        assertEquals(70, converted.data.getHeight(0, 0));

        // With cacheSize 2 and minecraft.h.s and .u set to 250 and 130, updateSubworld must leave
        // only tiles 0,0 and 1,0 undisposed within the range -1..1.
        core.getWorldState().cacheSize = 2;
        TestGame.minecraft.h.s = 250;
        TestGame.minecraft.h.u = 130;
        regions.updateSubworld(TestGame.minecraft);
        List<String> kept = new ArrayList<String>();
        for (RegionTile each : regions.getTiles(-1, 1, -1, 1)) {
            if (!each.isDisposed) {
                kept.add(each.getFileName());
            }
        }
        assertEquals("[0,0, 1,0]", kept.toString());
        core.getWorldState().cacheSize = 500;
        StandInWorld.leave(TestGame.minecraft);
        play(1);
    }

    @Test
    public void pixelColoursFollowTheOptions() throws Exception {
        MapOptions options = core.getOptions();
        ColorManager colors = core.getColorManager();
        // All colour options start off, so the base case is the plain block colour. Each later
        // block switches one group on, checks it and switches it back.
        options.biomeTint = options.lightmap = options.heightmap = options.slopemap = options.waterTransparency = options.blockTransparency = false;
        // The buffer is grass at height 64 with light 0xF0 and biome 1, except for three columns.
        // (20, 20) is raised to 100. (40, 40) is water at 62 over sand at 58. (50, 50) has glass
        // at 65 above the grass.
        ImageBuffer data = new ImageBuffer(256, 256);
        for (int x = 0; x < 256; x++) {
            for (int z = 0; z < 256; z++) {
                data.setBiomeId(x, z, 1);
                data.setHeight(x, z, 64);
                data.setBlockState(x, z, StandInWorld.GRASS);
                data.setLight(x, z, 0xF0);
            }
        }
        data.setHeight(20, 20, 100);
        data.setHeight(40, 40, 62);
        data.setBlockState(40, 40, StandInWorld.WATER);
        data.setSeafloorHeight(40, 40, 58);
        data.setSeafloorBlockState(40, 40, StandInWorld.SAND);
        data.setSeafloorLight(40, 40, 0xF0);
        data.setTransparentHeight(50, 50, 65);
        data.setTransparentBlockState(50, 50, StandInWorld.GLASS);
        // Expected colours are looked up one block below the stored height: grass stored at 64 is
        // queried at y 63, water at 62 at y 61. With heightmap off, (20, 20) matches plain grass.
        // With blockTransparency off, the glass at (50, 50) does not change the colour.
        int grass = regions.getBlockColor(data, null, false, 8, 0, 0, 10, 10);
        assertEquals(colors.getBlockColor(10, 63, 10, StandInWorld.GRASS, 0), grass);
        assertEquals(grass, regions.getBlockColor(data, null, false, 8, 0, 0, 20, 20));
        int water = colors.getBlockColor(40, 61, 40, StandInWorld.WATER, 0);
        assertEquals(water, regions.getBlockColor(data, null, false, 8, 0, 0, 40, 40));
        assertEquals(grass, regions.getBlockColor(data, null, false, 8, 0, 0, 50, 50));

        options.biomeTint = true;
        // Biome tint multiplies the biome-aware colour for biome 1 by the fixed factor 0xFF91BD59.
        assertEquals(colors.multiply(colors.getBlockColorWithBiome(10, 63, 10, StandInWorld.GRASS, 0, 1), 0xFF91BD59),
                regions.getBlockColor(data, null, false, 8, 0, 0, 10, 10));
        options.biomeTint = false;
        options.waterTransparency = options.blockTransparency = true;
        // With transparency on, water is blended over the seafloor sand (58, queried at 57). Glass
        // (65, queried at 64) is blended over the grass.
        assertEquals(colors.blend(water, colors.getBlockColor(40, 57, 40, StandInWorld.SAND, 0)), regions.getBlockColor(data, null, false, 8, 0, 0, 40, 40));
        assertEquals(colors.blend(colors.getBlockColor(50, 64, 50, StandInWorld.GLASS, 0), grass), regions.getBlockColor(data, null, false, 8, 0, 0, 50, 50));
        options.waterTransparency = options.blockTransparency = false;

        options.heightmap = true;
        // Only the direction of the change in the lowest colour byte is fixed. The higher column
        // (20, 20) gets brighter and the height-64 column (10, 10) gets darker.
        assertTrue((regions.getBlockColor(data, null, false, 8, 0, 0, 20, 20) & 0xFF) > (grass & 0xFF));
        assertTrue((regions.getBlockColor(data, null, false, 8, 0, 0, 10, 10) & 0xFF) < (grass & 0xFF));
        options.heightmap = false;
        options.slopemap = true;
        // Slopemap brightens (21, 19), which sits next to the raised column, and leaves flat (10,
        // 10) exactly unchanged.
        assertTrue((regions.getBlockColor(data, null, false, 8, 0, 0, 21, 19) & 0xFF) > (grass & 0xFF));
        assertEquals(grass, regions.getBlockColor(data, null, false, 8, 0, 0, 10, 10));
        options.slopemap = false;

        options.lightmap = true;
        int[] light = new int[256];
        Arrays.fill(light, 0xFF808080);
        // With every light-table entry at 0xFF808080, the result is the grass colour multiplied by
        // that value. Afterwards the table is reset to -1, that is every bit set.
        regions.updateLightTable(light);
        assertEquals(colors.multiply(grass, 0xFF808080), regions.getBlockColor(data, null, false, 8, 0, 0, 10, 10));
        Arrays.fill(light, -1);
        regions.updateLightTable(light);
        // Every option stays on for the built-tile checks, so the texture and the PNG cover the
        // full colour path.
        options.biomeTint = options.heightmap = options.slopemap = options.waterTransparency = options.blockTransparency = true;

        // With saveImages on, leaving the world must leave a PNG of the tile under images/z1 whose
        // pixel (3, 4) equals the colour computed directly.
        core.getWorldState().saveImages = true;
        StandInWorld.enter(TestGame.minecraft, "image.server", null, 1);
        play(2);
        RegionTile tile = builtTile("0,0");
        int pixel = regions.getBlockColor(tile.data, tile.world, tile.noSky, 8, 0, 0, 3, 4);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, tile.getTexture());
        IntBuffer texture = IntBuffer.allocate(256 * 256);
        // Index 4 * 256 + 3 is row 4, column 3 of the 256-wide texture, the same column (3, 4) as
        // the pixel.
        GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, 0x80E1, 0x8367, texture);
        assertEquals(pixel, texture.get(4 * 256 + 3));
        StandInWorld.leave(TestGame.minecraft);
        play(1);
        File png = new File(cacheDir("image.server", ""), "images/z1/0,0.png");
        // The pool is drained before the PNG is read, so any queued image write has finished.
        finishQueuedTasks();
        assertEquals(pixel, ImageIO.read(png).getRGB(3, 4));
        core.getWorldState().saveImages = false;
    }

    @Test
    public void aMultiworldServerFindsTheCachedSubworldThatMatches() throws Exception {
        // Each pass enters multi.server, names the subworld with a world_id payload, adds a
        // waypoint and waits for tile 0,0 to build. This leaves a cached tile in each subworld's
        // folder.
        String[] subworlds = {"alpha: one", "beta"};
        for (String subworld : subworlds) {
            StandInWorld.enter(TestGame.minecraft, "multi.server", null, 3);
            play(1);
            byte[] name = subworld.getBytes(StandardCharsets.UTF_8);
            // The payload is a zero byte, a one-byte length and the UTF-8 name. For "alpha: one"
            // that is 0, 10, then the 10 name bytes.
            LiteLoaderLauncher.receivePayload("world_id", Unpooled.buffer().writeByte(0).writeByte(name.length).writeBytes(name));
            core.getWaypointManager().addWaypoint(new Waypoint("spawn"));
            play(2);
            builtTile("0,0");
            StandInWorld.leave(TestGame.minecraft);
            play(1);
        }
        File beta = new File(cacheDir("multi.server", "beta/"), "0,0.zip");
        finishQueuedTasks();
        // beta's tile is overwritten with a freshly constructed ImageBuffer, so its content
        // differs from what the world builds.
        ImageBuffer other = new ImageBuffer(256, 256);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(beta))) {
            out.putNextEntry(new ZipEntry("data"));
            out.write(other.getBytes());
        }

        StandInWorld.enter(TestGame.minecraft, "multi.server", null, 3);
        play(1);
        // On re-entry no payload is sent. The mod must settle on "alpha: one", whose cache
        // matches, but leave it unconfirmed.
        TestGame.waitFor(() -> core.getWaypointManager().getCurrentSubworldName().equals("alpha: one"));
        assertFalse(core.getWaypointManager().isSubworldConfirmed());
        StandInWorld.leave(TestGame.minecraft);
        play(1);
        finishQueuedTasks();

        // The colon in "alpha: one" is stored on disk as "~colon~". Copying alpha's tile over
        // beta's makes both subworlds match. The mod then chooses neither: the name stays empty,
        // and the one chat line ends with worldmap.multiworld.unknownsubworld.
        java.nio.file.Files.copy(new File(cacheDir("multi.server", "alpha~colon~ one/"), "0,0.zip").toPath(), beta.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        StandInWorld.enter(TestGame.minecraft, "multi.server", null, 3);
        play(1);
        TestGame.waitFor(() -> TestGame.minecraft.h.chat.size() == 1);
        assertTrue(TestGame.minecraft.h.chat.get(0).endsWith("worldmap.multiworld.unknownsubworld"));
        assertEquals("", core.getWaypointManager().getCurrentSubworldName());
        StandInWorld.leave(TestGame.minecraft);
        play(1);
    }

    @Test
    public void eachConnectedBiomeAreaGetsOneLabelInsideItAndUnseenColumnsNone() throws Exception {
        // Columns with x < 16 have biome -1 and get no label. The band z >= 200 is biome 0: 240 ×
        // 56 = 13440. The 64 × 64 square is biome 4: 4096. So is the strip x >= 220 below the
        // band: 36 × 200 = 7200. The rest is biome 1: 204 × 200 − 4096 = 36704.
        ImageBuffer data = new ImageBuffer(256, 256);
        for (int x = 0; x < 256; x++) {
            for (int z = 0; z < 256; z++) {
                boolean square = x >= 64 && x < 128 && z >= 64 && z < 128;
                data.setBiomeId(x, z, x < 16 ? -1 : z >= 200 ? 0 : square || x >= 220 ? 4 : 1);
            }
        }
        // Biome 4 yields two labels because its square and its strip are not connected.
        assertEquals("[Forest 4096, Forest 7200, Ocean 13440, Plains 36704]", labels(data));

        StandInWorld.enter(TestGame.minecraft, "labels.server", null, 1);
        play(2);
        assertEquals("[Forest 256]", labels(builtTile("0,0").data));
        StandInWorld.leave(TestGame.minecraft);
        play(1);
    }

    /**
     * Builds and refreshes the regions, then turns each BiomeLabel snapshot into "name size".
     * Every label must sit on a column of its own biome. Sorting makes the result independent of
     * region order.
     */
    private static String labels(ImageBuffer data) {
        data.buildRegions();
        data.refreshRegions(true);
        List<String> labels = new ArrayList<String>();
        for (Object each : data.getSnapshots()) {
            BiomeLabel label = (BiomeLabel) each;
            assertEquals(label.biomeId, data.getBiomeAt(label.x, label.z));
            labels.add(label.name + " " + label.size);
        }
        labels.sort(null);
        return labels.toString();
    }

    @Test
    public void aNewLightmapForcesEveryRegisteredTileToRedraw() throws Exception {
        StandInWorld.enter(TestGame.minecraft, "light.server", null, 1);
        play(2);
        RegionTile tile = loadedTile(0, 0);
        // The same array the game object holds, so writing lightmap[0] changes what the mod sees
        // on the next tick.
        int[] lightmap = TestGame.minecraft.p.N;
        // forcedUpdate is cleared and a tick with an unchanged lightmap must leave it clear. After
        // one entry changes, a tick must set it. The old entry is put back before leaving.
        tile.forcedUpdate = false;
        play(1);
        assertFalse(tile.forcedUpdate);
        int dark = lightmap[0];
        lightmap[0] = 0xFF202020;
        play(1);
        assertTrue(tile.forcedUpdate);
        lightmap[0] = dark;
        StandInWorld.leave(TestGame.minecraft);
        play(1);
    }
}
