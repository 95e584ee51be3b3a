/*
 * Exercises the texture atlases and stitcher, the drawing of waypoint beacons and name plates, the
 * option slider, button and screen, a scroll list driven by mouse events, and the static helpers.
 * All tests share one started core, so a test that changes an option sets it back, and a test that
 * enters a world leaves it and runs one more frame before returning.
 */
package com.evterex.voxelmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evterex.voxelmap.atlas.SpriteEntry;
import com.evterex.voxelmap.atlas.StitchException;
import com.evterex.voxelmap.atlas.TextureAtlas;
import com.evterex.voxelmap.atlas.TextureStitcher;
import com.evterex.voxelmap.cache.PauseTask;
import com.evterex.voxelmap.gui.widget.Option;
import com.evterex.voxelmap.gui.widget.OptionButton;
import com.evterex.voxelmap.gui.widget.OptionSlider;
import com.evterex.voxelmap.gui.widget.OptionsScreen;
import com.evterex.voxelmap.gui.widget.ScrollList;
import com.evterex.voxelmap.interfaces.BiomeRegion;
import com.evterex.voxelmap.util.BlockIds;
import com.evterex.voxelmap.util.Waypoint;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import launcher.LiteLoaderLauncher;
import launcher.StandInWorld;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Mouse;
import unnamed.aji;
import unnamed.bao;
import unnamed.bbw;
import unnamed.bmh;
import unnamed.bql;

/**
 * The waypoint atlases, beacons and name plates, the option widgets and the helpers.
 */
public class AtlasBeaconWidgetHelperTest {
    /**
     * Started once for the class. Options changed here, such as maxWaypointDisplayDistance, are
     * restored to 1000 before a test ends.
     */
    private static VoxelMapCore core;

    @BeforeClass
    public static void start() throws Exception {
        core = TestGame.start();
    }

    /**
     * Checks each dimension has exactly one set bit, meaning a power of two, and lies within max.
     * Each sprite must sit inside the atlas, with maxU exactly its right edge over the width; for
     * example, x=16 and width 16 in a 64-wide atlas gives 0.5. No two sprites may overlap.
     */
    private static void assertStitched(TextureAtlas atlas, int max, String... names) {
        assertEquals(Integer.bitCount(atlas.getWidth()) + "," + Integer.bitCount(atlas.getHeight()), "1,1");
        assertTrue(atlas.getWidth() <= max && atlas.getHeight() <= max);
        for (int i = 0; i < names.length; i++) {
            TextureAtlas.Sprite a = atlas.getSprite(names[i]);
            assertTrue(a.x >= 0 && a.y >= 0 && a.x + a.getWidth() <= atlas.getWidth() && a.y + a.getHeight() <= atlas.getHeight());
            assertEquals((float) (a.x + a.getWidth()) / atlas.getWidth(), a.maxU, 0.0F);
            for (int j = 0; j < i; j++) {
                TextureAtlas.Sprite b = atlas.getSprite(names[j]);
                // Rectangles overlap only when they overlap on both axes. Shared edges, where a.x
                // equals b.x plus b's width, pass.
                assertFalse(a.x < b.x + b.getWidth() && b.x < a.x + a.getWidth() && a.y < b.y + b.getHeight() && b.y < a.y + a.getHeight());
            }
        }
    }

    /**
     * The stitch must fail with a StitchException whose message starts with "Unable to fit".
     * Returning normally fails the test.
     */
    private static void assertTooLarge(TextureAtlas atlas) {
        try {
            atlas.stitch();
            fail("stitched beyond the maximum");
        } catch (StitchException expected) {
            assertTrue(expected.getMessage().startsWith("Unable to fit"));
        }
    }

    @Test
    public void spritesAreStitchedIntoAPowerOfTwoAtlasWithinTheMaximum() {
        // Reloading first builds the manager's icon and colour atlases from the voxelmap images
        // that are checked next.
        core.getWaypointManager().reloadResources(TestGame.minecraft.Q());
        String[] icons = {"marker", "diamond", "star", "skull", "home", "flag"};
        for (int i = 0; i < icons.length; i++) {
            icons[i] = "voxelmap:images/waypoints/waypoint" + icons[i] + ".png";
        }
        assertStitched(core.getWaypointManager().getWaypointIcon(), 256, icons);
        assertStitched(core.getWaypointManager().getWaypointColor(), 256, "voxelmap:images/colorpicker.png");

        // Five mixed shapes cover 256+256+256+576+16 = 1360 pixels, which can fit a 64 by 64 atlas
        // of 4096. The stitcher must pack them without overlap.
        TextureAtlas mixed = new TextureAtlas(64);
        int[][] sizes = {{16, 16}, {32, 8}, {8, 32}, {24, 24}, {4, 4}};
        String[] names = new String[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            names[i] = "sprite" + i;
            mixed.registerSprite(names[i], sizes[i][0], sizes[i][1]);
        }
        mixed.stitch();
        assertStitched(mixed, 64, names);

        // A 1024 square sprite beside a small one must still stay within the 2048 maximum.
        TextureAtlas big = new TextureAtlas(2048);
        big.registerSprite("big", 1024, 1024);
        big.registerSprite("small", 16, 16);
        big.stitch();
        assertStitched(big, 2048, "big", "small");

        // Three 16 by 16 tiles need 768 pixels, but the maximum side of 16 allows only 256, so
        // stitching has to fail.
        TextureAtlas three = new TextureAtlas(16);
        for (int i = 0; i < 3; i++) {
            three.registerSprite("tile" + i, 16, 16);
        }
        assertTooLarge(three);
        // A sprite 128 tall cannot fit under a maximum of 64, whatever the layout.
        TextureAtlas tall = new TextureAtlas(64);
        tall.registerSprite("tall", 16, 128);
        tall.registerSprite("dot", 8, 8);
        assertTooLarge(tall);
        TextureAtlas loose = new TextureAtlas(64);
        // A stitcher built with 16 as its first argument must reject the 32-wide sprite at layout
        // and name it in the message.
        TextureStitcher narrow = new TextureStitcher(16, 64, 0);
        narrow.addSprite(loose.registerSprite("wide", 32, 8));
        try {
            narrow.layout();
            fail("a sprite wider than the maximum was left out");
        } catch (StitchException expected) {
            assertTrue(expected.getMessage().startsWith("Unable to fit: wide"));
        }

        // A sprite registered with a name sorts after one registered with a null name.
        SpriteEntry named = new SpriteEntry(loose.registerSprite("named", 16, 16));
        assertTrue(named.compareTo(new SpriteEntry(loose.registerSprite(null, 16, 16))) > 0);
    }

    @Test
    public void beaconsAndNamePlatesOfActiveWaypointsAreDrawnAsTheOptionsSay() throws Exception {
        // One frame after entering lets the core take up the world before any waypoints are added.
        StandInWorld.enter(TestGame.minecraft, "beacon.server", null, 1);
        LiteLoaderLauncher.frame(TestGame.minecraft, 0.0F, true);
        Waypoint home = new Waypoint("home");
        home.x = 5;
        home.y = 70;
        home.z = 5;
        // Disabled, so the test expects only one waypoint, home, to draw a name plate.
        Waypoint hidden = new Waypoint("hidden");
        hidden.enabled = false;
        core.getWaypointManager().addWaypoint(home);
        core.getWaypointManager().addWaypoint(hidden);
        MapOptions options = core.getOptions();

        List<String> drawn = core.getTextRenderer().drawn;
        drawn.clear();
        // The counter is zeroed before each measured frame so the assertion sees only that frame's
        // vertices.
        bmh.a.vertices = 0;
        LiteLoaderLauncher.frame(TestGame.minecraft, 0.0F, true);
        // Two strings are drawn, the first being the name with a whole-metre distance. The 4*10 +
        // 4*4 = 56 vertices drop to 4*10 = 40 once the plates are gone, so 16 of them belong to
        // the plate.
        assertEquals(2, drawn.size());
        assertTrue(drawn.get(0).matches("home \\(\\d+m\\)"));
        assertEquals(4 * 10 + 4 * 4, bmh.a.vertices);

        // A distance limit of 1 hides the name plates, but the 40 other vertices remain.
        options.maxWaypointDisplayDistance = 1;
        drawn.clear();
        bmh.a.vertices = 0;
        LiteLoaderLauncher.frame(TestGame.minecraft, 0.0F, true);
        assertTrue(drawn.isEmpty());
        assertEquals(4 * 10, bmh.a.vertices);

        // -1 is the value the slider stores for no limit. The test expects no text while u.av is
        // true and both strings again once it is false.
        options.maxWaypointDisplayDistance = -1;
        TestGame.minecraft.u.av = true;
        LiteLoaderLauncher.frame(TestGame.minecraft, 0.0F, true);
        assertTrue(drawn.isEmpty());
        TestGame.minecraft.u.av = false;
        LiteLoaderLauncher.frame(TestGame.minecraft, 0.0F, true);
        assertEquals(2, drawn.size());
        // Restores the shared option and leaves the world, with a frame to apply it, so later
        // tests start outside any world.
        options.maxWaypointDisplayDistance = 1000;
        StandInWorld.leave(TestGame.minecraft);
        LiteLoaderLauncher.frame(TestGame.minecraft, 0.0F, true);
    }

    /** A list 200 wide of ten rows 20 high that records what it is told. */
    private static final class Rows extends ScrollList {
        /**
         * Each selection as the index, with " double" added when the list reports a double click.
         */
        final List<String> selected = new ArrayList<String>();
        final List<Integer> drawn = new ArrayList<Integer>();
        /**
         * Where row 0 would sit, worked back from the last drawn row. offset() reads it.
         */
        int firstRowY;

        Rows(bao game) {
            // The 200 and 20 are the width and row height the class comment gives, and 32 and 132
            // bound a view 100 high. The assertions below depend on these numbers.
            super(game, 200, 0, 32, 132, 20);
        }

        @Override
        protected int getEntryCount() {
            return 10;
        }

        @Override
        protected void selectEntry(int index, boolean doubleClick) {
            selected.add(index + (doubleClick ? " double" : ""));
        }

        @Override
        protected boolean isEntryVisible(int index) {
            return true;
        }

        @Override
        protected void refresh() {
        }

        @Override
        protected void drawEntry(int index, int y) {
            drawn.add(index);
            // Subtracting index*20 recovers row 0's y from any drawn row. For example, row 3 drawn
            // at y=-4 gives -64.
            firstRowY = y - index * 20;
        }

        int offset() {
            // 36 is row 0's y with no scroll, as the offset of 0 after scrolling far up shows. So
            // a firstRowY of 16 gives a scroll of 20.
            return 36 - firstRowY;
        }

        void mouse(boolean down, int x, int y) {
            // Button 0 is set before handleMouse so that the list reads the press or release
            // together with the position.
            Mouse.setButton(0, down);
            handleMouse(x, y);
        }
    }

    @Test
    public void optionWidgetsStoreTheirValuesAndTheScrollListSelectsDragsAndScrolls() {
        MapOptions options = core.getOptions();
        // Starts at 0.1. A click at x=75 stores 5000 and shows it in metres, and a drag to x=400
        // stores -1 and shows the infinite label.
        OptionSlider slider = new OptionSlider(1, 0, 0, Option.WAYPOINT_DISTANCE, 0.1F, options);
        assertTrue(slider.c(TestGame.minecraft, 75, 10));
        assertEquals(5000, options.maxWaypointDisplayDistance);
        assertEquals("options.minimap.waypoints.distance: 5000m", slider.j);
        slider.a(TestGame.minecraft, 400, 10);
        assertEquals(-1, options.maxWaypointDisplayDistance);
        assertEquals("options.minimap.waypoints.distance: options.minimap.waypoints.infinite", slider.j);
        // After slider.a(0, 0), the drag to x=4 leaves -1 in place, and a click at x=400 returns
        // false.
        slider.a(0, 0);
        slider.a(TestGame.minecraft, 4, 10);
        assertEquals(-1, options.maxWaypointDisplayDistance);
        assertFalse(slider.c(TestGame.minecraft, 400, 10));
        options.maxWaypointDisplayDistance = 1000;
        assertSame(Option.WAYPOINT_DISTANCE, new OptionButton(2, 0, 0, Option.WAYPOINT_DISTANCE, "distance").getOption());

        OptionsScreen screen = new OptionsScreen();
        // Showing the screen first. clearScreen then adds 4 vertices and binds bbw.b, and with
        // plainBackground set it still adds 4.
        TestGame.minecraft.a(screen);
        bmh.a.vertices = 0;
        screen.clearScreen();
        assertEquals(4, bmh.a.vertices);
        assertSame(bbw.b, TestGame.minecraft.P().bound);
        options.plainBackground = true;
        screen.clearScreen();
        assertEquals(4, bmh.a.vertices);
        options.plainBackground = false;
        Rows rows = new Rows(TestGame.minecraft);
        // Row 0 spans y 36 to 56, so y=60 selects row 1. A second press there is reported as a
        // double click. Holding and moving to y=40 scrolls by the 20 pixels moved.
        rows.mouse(false, 50, 60);
        rows.mouse(true, 50, 60);
        rows.mouse(false, 50, 60);
        rows.mouse(true, 50, 60);
        rows.mouse(true, 50, 40);
        assertEquals("[1, 1 double]", rows.selected.toString());
        assertEquals(20, rows.offset());
        rows.mouse(false, 50, 40);
        // Two wheel events of -120 add 20 in total, taking the offset from 20 to 40.
        Mouse.addWheelEvent(-120);
        Mouse.addWheelEvent(-120);
        rows.mouse(false, 50, 40);
        assertEquals(40, rows.offset());
        // Pressing near the right edge at x=197 and dragging down 40 pixels moves the offset by
        // 64, from 40 to 104.
        rows.mouse(true, 197, 40);
        rows.mouse(true, 197, 80);
        assertEquals(104, rows.offset());
        rows.mouse(false, 50, 40);
        // Scrolling 200 up from 104 stops at an offset of 0.
        rows.scrollBy(-200);
        rows.mouse(false, 50, 40);
        assertEquals(0, rows.offset());
        // With the scrollbar hidden and 10 pixels scrolled, row 0 spans y 26 to 46 and row 5 spans
        // 126 to 146. Both reach into the view from 32 to 132, so rows 0 to 5 are drawn.
        rows.hideScrollbar(true);
        rows.scrollBy(10);
        rows.drawn.clear();
        rows.mouse(false, 50, 40);
        assertEquals("[0, 1, 2, 3, 4, 5]", rows.drawn.toString());
        // Closes the screen so later tests start with none open.
        TestGame.minecraft.a(null);
    }

    @Test
    public void helpersEscapeEncodeReflectAndCollate() throws Exception {
        // The name holds both ':' and ','. Escaping must remove both, and unescaping must give the
        // name back.
        String name = "a:b,c";
        assertEquals(name, TextureStitcher.unescapeNameComponent(TextureStitcher.escapeNameComponent(name)));
        assertFalse(TextureStitcher.escapeNameComponent(name).matches(".*[:,].*"));
        // Each of the characters <>:"/\|?* must be gone from the escaped file name.
        assertFalse(TextureStitcher.escapeFileName("<a>:\"b/c\\d|e?f*").matches(".*[<>:\"/\\\\|?*].*"));

        // Packing double_plant with metadata 3 and unpacking it gives back id 175 and 3, and the
        // registry lookup by name yields the same block.
        int state = BlockIds.encodeBlockState(BlockIds.doublePlantId, 3);
        assertEquals(175, BlockIds.getBlockId(state));
        assertEquals(3, BlockIds.getMetadata(state));
        assertSame(aji.c.a("minecraft:double_plant"), BlockIds.getBlockById(state));
        assertTrue(BlockIds.biomeColoredBlockIds.contains(BlockIds.grassId));
        assertFalse(BlockIds.biomeColoredBlockIds.contains(1));

        // The List in the second List-typed field of bao holds a Waypoint at index 1 that reports
        // the voxelmap domain. Fetching the field itself must give the same list.
        List<?> packs = (List<?>) PauseTask.findIndexedFieldValueByType(TestGame.minecraft, bao.class, List.class, 1);
        assertTrue(((Waypoint) packs.get(1)).c().contains("voxelmap"));
        assertSame(packs, PauseTask.findIndexedFieldByType(TestGame.minecraft, bao.class, List.class, 1).get(TestGame.minecraft));
        // Integer has two methods that take a String and return int. The two indices find both,
        // compared as a set because reflection returns methods in no fixed order.
        Method first = PauseTask.findMethodByReturnTypeAndParams(0, Integer.class, int.class, String.class);
        Method second = PauseTask.findMethodByReturnTypeAndParams(1, Integer.class, int.class, String.class);
        assertEquals(new HashSet<String>(Arrays.asList("parseInt", "parseUnsignedInt")),
                new HashSet<String>(Arrays.asList(first.getName(), second.getName())));
        assertTrue(PauseTask.classExists("java.lang.String"));
        assertFalse(PauseTask.classExists("no.such.Thing"));

        // The collator follows the current language: ä sorts before z in German but after z in
        // Swedish. The saved language is put back at the end.
        bql language = TestGame.minecraft.S().current;
        TestGame.minecraft.S().current = new bql("de_DE");
        assertTrue(BiomeRegion.getCollator().compare("\u00e4", "z") < 0);
        TestGame.minecraft.S().current = new bql("sv_SE");
        assertTrue(BiomeRegion.getCollator().compare("\u00e4", "z") > 0);
        TestGame.minecraft.S().current = language;
    }
}
