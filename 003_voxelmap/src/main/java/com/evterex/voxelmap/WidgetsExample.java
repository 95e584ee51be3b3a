/*
 * Runnable walkthrough of the widget library: it starts the game, joins a world, then drives each
 * widget the way a screen would, by setting Mouse state and calling the widgets frame by frame,
 * and prints what happened. In order it exercises a settings screen with a slider, an option
 * button and a text input, saving through SettingsFile; a scrollable list; popup menus and a chat
 * message; atlas stitching, including a failure for an oversize sprite; and static helpers for
 * reflection, file-name escaping and compression.
 */
package com.evterex.voxelmap;

import com.evterex.voxelmap.atlas.Slot;
import com.evterex.voxelmap.atlas.StitchException;
import com.evterex.voxelmap.atlas.TextureAtlasSprite;
import com.evterex.voxelmap.atlas.TextureStitcher;
import com.evterex.voxelmap.gui.overlay.MenuEntry;
import com.evterex.voxelmap.gui.overlay.MenuScreen;
import com.evterex.voxelmap.gui.overlay.PopupMenu;
import com.evterex.voxelmap.gui.widget.Option;
import com.evterex.voxelmap.gui.widget.OptionButton;
import com.evterex.voxelmap.gui.widget.OptionSlider;
import com.evterex.voxelmap.gui.widget.ScrollableList;
import com.evterex.voxelmap.gui.widget.SettingsScreen;
import com.evterex.voxelmap.gui.widget.TextInputButton;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import launcher.LiteLoaderLauncher;

import org.lwjgl.input.Mouse;

import unnamed.bsu;
import unnamed.bug;
import unnamed.bxf;

/**
 * Plays the part of the map mod that uses this library, under the game 1.8 stand-in: opens the
 * screens, moves the mouse, types, and prints what the widgets do.
 */
public final class WidgetsExample {

    /** An options screen: reports the option of a pressed option button. */
    public static class OptionsScreen extends SettingsScreen {
        /**
         * Null until an OptionButton is handled; the last one handled wins.
         */
        public Option pressed;

        @Override
        protected void a(bug button) {
            // Any other button, such as the slider or the text input, leaves pressed as it was.
            if (button instanceof OptionButton) {
                this.pressed = ((OptionButton) button).getOption();
            }
        }
    }

    /** A list of numbered rows that remembers its selection, double clicks and scroll. */
    public static class Rows extends ScrollableList {
        /**
         * The row geometry in drawRow is measured from this offset.
         */
        public static final int TOP = 40;
        /**
         * Minus one until a row is clicked; elementClicked sets it on every click.
         */
        public int selected = -1;
        /**
         * Minus one until a click arrives flagged as a double click; only then is it set.
         */
        public int doubleClicked = -1;
        /**
         * Pixel offset worked out in drawRow; it holds the value from the last row drawn.
         */
        public int scroll;

        public Rows(bsu mc) {
            super(mc, 200, 480, TOP, 140, 18);
        }

        @Override
        protected int getRowCount() {
            return 10;
        }

        @Override
        protected void elementClicked(int row, boolean doubleClick) {
            this.selected = row;
            if (doubleClick) {
                this.doubleClicked = row;
            }
        }

        @Override
        protected boolean isSelected(int row) {
            return row == this.selected;
        }

        @Override
        protected void updateLayout() {
        }

        @Override
        protected void drawRow(int row, int x, int y) {
            // TOP + 4 + row * slotHeight is taken as where the row sits unscrolled, so the
            // difference is the scroll; e.g. row 2 with a slotHeight of 18 drawn at y 50 gives 44
            // + 36 - 50 = 30.
            this.scroll = TOP + 4 + row * this.slotHeight - y;
        }
    }

    /** A screen with popup menus that remembers the menu entries clicked. */
    public static class MarkerScreen extends MenuScreen {
        /**
         * Action ids in the order onMenuClick receives them.
         */
        public final List<Integer> clicked = new ArrayList<Integer>();

        @Override
        public void onMenuClick(PopupMenu menu, int actionId) {
            this.clicked.add(actionId);
        }
    }

    private WidgetsExample() {
    }

    /** The host's mouse: moves it to (x, y) on the screen and sets the left button; the screen reads it. */
    public static void mouse(bxf screen, int x, int y, boolean down) {
        // Callers give y counted the screen's way; it is converted as screen.m - 1 - y before
        // reaching Mouse.
        Mouse.setPosition(x, screen.m - 1 - y);
        // Button 0 is the left button; true presses it, false releases it.
        Mouse.setButton(0, down);
        // screen.p() runs after the state is set, so it sees the new position and button.
        screen.p();
    }

    public static void main(String[] args) throws Exception {
        LiteLoaderLauncher.loadMods();
        bsu mc = LiteLoaderLauncher.startGame();
        LiteLoaderLauncher.joinWorld();

        // The settings screen, opened from the game menu
        File file = new File(LiteLoaderLauncher.gameDir(), "liteconfig/voxelmap.properties");
        // Both singletons must exist before saveOptions, since SettingsFile.save reads
        // VoxelMapCore.instance.
        VoxelMapCore.instance = new VoxelMapCore(new MapSettings(), new ParentScreen());
        SettingsFile.instance = new SettingsFile(file);
        bxf gameMenu = new bxf();
        mc.a(gameMenu);
        // ParentScreen.reopen later hands this parent back to mc.a, and the check after saving
        // compares mc.m with it.
        VoxelMapCore.instance.getParentScreen().parent = gameMenu;
        OptionsScreen options = new OptionsScreen();
        mc.a(options);
        // The slider writes into the core's MapSettings, so the dragged value reaches the saved
        // file.
        OptionSlider slider = new OptionSlider(1, 10, 30, Option.OPACITY, 1.0F, VoxelMapCore.instance.getSettings());
        OptionButton button = new OptionButton(2, 10, 60, Option.COORDINATES, "Coordinates");
        TextInputButton input = new TextInputButton(3, mc.k, 10, 90, 150, 20, "Name");
        options.getButtonList().addAll(Arrays.asList(slider, button, input));
        System.out.println("[settings] slider shows \"" + slider.j + "\"");
        // Presses at x 120, makes four options.a calls at x 120, 100, 80 and 60 with the button
        // held, then releases at 60, so the slider sees a drag and not a single click.
        mouse(options, 120, 40, true);
        for (int x = 120; x >= 60; x -= 20) {
            options.a(x, 40, 0.0F);
        }
        mouse(options, 60, 40, false);
        System.out.println("[settings] slider dragged to x=60: stored " + VoxelMapCore.instance.getSettings().get(Option.OPACITY) + ", shows \"" + slider.j + "\"");
        // Press and release inside the button placed at (10, 60).
        mouse(options, 20, 65, true);
        mouse(options, 20, 65, false);
        System.out.println("[settings] option button pressed: " + options.pressed);

        // The text-input button
        mouse(options, 20, 95, true);
        // The click completes on release at the same point, inside the 150 by 20 input placed at
        // (10, 90).
        mouse(options, 20, 95, false);
        System.out.println("[text] clicked: text field " + (input.hasFocus() ? "shown" : "hidden"));
        for (char c : "Home".toCharArray()) {
            // Key code 0 for plain characters; only Enter below carries a key code.
            input.charTyped(c, 0);
        }
        // Enter is sent both as the carriage-return character and as key code 28, LWJGL's code for
        // the return key.
        input.charTyped('\r', 28);
        System.out.println("[text] typed \"" + input.getText() + "\" and Enter: text field " + (input.hasFocus() ? "shown" : "hidden"));

        // MapSettings.keepScreenOpen is still false, so the screen does not stay open; the parent
        // check and the file read that follow depend on this.
        options.saveOptions();
        System.out.println("[settings] saved: back on the game menu: " + (mc.m == gameMenu));
        // Properties files are written in ISO-8859-1; the # lines, which Properties.store writes
        // even with null comments, are dropped and the rest is joined onto one line. COORDINATES
        // was never set, so it appears as 1.0.
        System.out.println("[settings] " + file + ": " + new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).replaceAll("#.*\\n", "").trim().replace('\n', ' '));

        // The scrollable list, as a screen drives it each frame
        Rows rows = new Rows(mc);
        // Each frame is {x, y, left button}: press, release, press, release, release at (50, 85),
        // so two quick clicks on the same row should register as a double click.
        int[][] frames = { { 50, 85, 0 }, { 50, 85, 1 }, { 50, 85, 0 }, { 50, 85, 1 }, { 50, 85, 0 } };
        for (int[] f : frames) {
            // The button state is set before draw and handleMouse, so both see the same frame.
            Mouse.setButton(0, f[2] == 1);
            rows.draw(f[0], f[1]);
            rows.handleMouse();
        }
        System.out.println("[list] clicked row " + rows.selected + " twice: double click on row " + rows.doubleClicked);
        // Press at y 120, hold while moving to 90, then release: the pointer moves up 30 px while
        // held.
        for (int[] f : new int[][] { { 50, 120, 1 }, { 50, 90, 1 }, { 50, 90, 0 } }) {
            Mouse.setButton(0, f[2] == 1);
            rows.draw(f[0], f[1]);
            rows.handleMouse();
        }
        // One more draw so drawRow recomputes scroll after the drag.
        rows.draw(50, 90);
        System.out.println("[list] dragged up 30 px: scrolled " + rows.scroll + " px");
        // One notch up is 120; next() makes the queued event current before handleMouse reads it.
        Mouse.addWheelEvent(120);
        Mouse.next();
        rows.handleMouse();
        // Redraws so drawRow reflects the wheel scroll.
        rows.draw(50, 90);
        System.out.println("[list] wheel up one notch: scrolled " + rows.scroll + " px");

        // A popup menu near the right edge, and a chat message
        MarkerScreen markers = new MarkerScreen();
        mc.a(markers);
        ArrayList<MenuEntry> entries = new ArrayList<MenuEntry>();
        // The first entry has action id -1 and false as its last flag, unlike the entries with ids
        // 1 and 2.
        entries.add(new MenuEntry("Waypoint", -1, false, false));
        entries.add(new MenuEntry("Set waypoint", 1, false, true));
        entries.add(new MenuEntry("Share", 2, false, true));
        // Opened at x 840, near the right edge; the two isOverMenu probes at x 780 and 850 show
        // which side of the anchor the menu covers.
        markers.addMenu(840, 200, 840, 200, entries);
        System.out.println("[menu] opened at (840,200): over (780,210): " + markers.isOverMenu(780, 210) + ", over (850,210): " + markers.isOverMenu(850, 210));
        // A point the print labels as the "Set waypoint" row; the action id that reaches
        // onMenuClick is recorded in clicked.
        mouse(markers, 800, 225, true);
        mouse(markers, 800, 225, false);
        System.out.println("[menu] clicked \"Set waypoint\": onMenuClick with " + markers.clicked + ", menu open: " + markers.isMenuOpen());
        // Opens the menu again so the outside click below has a menu to affect.
        markers.addMenu(840, 200, 840, 200, entries);
        mouse(markers, 100, 100, true);
        mouse(markers, 100, 100, false);
        System.out.println("[menu] clicked outside: menu open: " + markers.isMenuOpen());
        PopupMenu.showMessage("Waypoint set");
        System.out.println("[chat] the player received " + mc.h.getChat());

        // Sprites stitched into an atlas
        TextureStitcher stitcher = new TextureStitcher(256, 256, 0);
        // Five sprites covering 2,560 square pixels in all, far below the 256 by 256 maximum.
        int[][] sizes = { { 32, 32 }, { 16, 16 }, { 16, 16 }, { 32, 16 }, { 16, 32 } };
        for (int i = 0; i < sizes.length; i++) {
            // Sizes are set after create and before addSprite.
            TextureAtlasSprite sprite = TextureAtlasSprite.create("icon" + i);
            sprite.setWidth(sizes[i][0]);
            sprite.setHeight(sizes[i][1]);
            stitcher.addSprite(sprite);
        }
        stitcher.stitch();
        System.out.println("[atlas] " + stitcher.getWidth() + "x" + stitcher.getHeight());
        for (TextureAtlasSprite sprite : stitcher.getSprites()) {
            System.out.println("[atlas]   " + sprite.getName() + " " + sprite.getWidth() + "x" + sprite.getHeight() + " at (" + sprite.getX() + "," + sprite.getY() + ") u " + sprite.getU0() + ".." + sprite.getU1() + " v " + sprite.getV0() + ".." + sprite.getV1());
        }
        // At 512 by 512 it cannot fit a 256 maximum, so stitch throws StitchException, which is
        // caught and printed.
        TextureAtlasSprite huge = TextureAtlasSprite.create("huge");
        huge.setWidth(512);
        huge.setHeight(512);
        TextureStitcher small = new TextureStitcher(256, 256, 0);
        small.addSprite(huge);
        try {
            small.stitch();
        } catch (StitchException e) {
            System.out.println("[atlas] " + e.getMessage());
        }

        // The static helpers
        System.out.println("[helpers] second int field of a sprite: " + TextureStitcher.findFieldOfType(huge, TextureAtlasSprite.class, int.class, 1).getName() + " = " + TextureStitcher.getFieldValue(huge, TextureAtlasSprite.class, int.class, 1));
        // Example: "Home: <north>?" escapes to "Home~colon~ ~less~north~greater~~question~"; the
        // space is kept.
        String escaped = Slot.escapeFilename("Home: <north>?");
        System.out.println("[helpers] file name \"" + escaped + "\" back to \"" + Slot.unescapeFilename(escaped) + "\"");
        // All zeros, so the packed form should be much shorter, and decompress must restore all
        // 4096 bytes.
        byte[] data = new byte[4096];
        byte[] packed = MenuEntry.compress(data);
        System.out.println("[helpers] " + data.length + " bytes compressed to " + packed.length + ", back to " + MenuEntry.decompress(packed).length);
    }

}
