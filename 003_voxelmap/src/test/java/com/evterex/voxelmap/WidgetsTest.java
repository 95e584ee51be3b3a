/*
 * Tests the map's GUI widgets against one game object that startGame obtains for the whole class:
 * an options screen with a slider, a toggle button and a text input, a scrolling row list, a popup
 * menu on a marker screen, and a chat message. Each test drives the widgets with simulated mouse
 * presses, releases and frames, then checks their state after each step. openSettings puts new
 * global VoxelMapCore and SettingsFile instances in place, bound to a given file, before it shows
 * the screen. Tests therefore do not read each other's settings objects.
 */
package com.evterex.voxelmap;

import static com.evterex.voxelmap.WidgetsExample.mouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evterex.voxelmap.WidgetsExample.MarkerScreen;
import com.evterex.voxelmap.WidgetsExample.OptionsScreen;
import com.evterex.voxelmap.WidgetsExample.Rows;
import com.evterex.voxelmap.gui.overlay.MenuEntry;
import com.evterex.voxelmap.gui.overlay.PopupMenu;
import com.evterex.voxelmap.gui.widget.Option;
import com.evterex.voxelmap.gui.widget.OptionButton;
import com.evterex.voxelmap.gui.widget.OptionSlider;
import com.evterex.voxelmap.gui.widget.TextInputButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import unnamed.bsu;
import unnamed.bxf;

public class WidgetsTest {

    /**
     * Set once from GameOnce.mc() in startGame; every test and helper uses it to show screens and
     * to read the current one through its m field.
     */
    private static bsu mc;

    @BeforeClass
    public static void startGame() throws Exception {
        mc = GameOnce.mc();
    }

    /**
     * Shows the parent first, then swaps in a fresh core and settings file and records the parent
     * in the core's parent screen. The slider test relies on this when the second saveOptions
     * returns to that parent.
     */
    private static OptionsScreen openSettings(File file, bxf parent) {
        mc.a(parent);
        VoxelMapCore.instance = new VoxelMapCore(new MapSettings(), new ParentScreen());
        SettingsFile.instance = new SettingsFile(file);
        VoxelMapCore.instance.getParentScreen().parent = parent;
        OptionsScreen screen = new OptionsScreen();
        mc.a(screen);
        return screen;
    }

    /**
     * A full click is a press and a release at the same point; many widgets react only to the
     * pair.
     */
    private static void click(bxf screen, int x, int y) {
        mouse(screen, x, y, true);
        mouse(screen, x, y, false);
    }

    @Test
    public void sliderDragStoresValueAndSavingReturnsToParent() throws Exception {
        // The file is deleted first so that the assertFalse after the first saveOptions can show
        // that a save with the screen kept open wrote nothing.
        File file = new File("target/settings-test.properties");
        file.delete();
        bxf parent = new bxf();
        OptionsScreen screen = openSettings(file, parent);
        OptionSlider slider = new OptionSlider(1, 10, 30, Option.OPACITY, 1.0F, VoxelMapCore.instance.getSettings());
        OptionButton button = new OptionButton(2, 10, 60, Option.COORDINATES, "Coordinates");
        screen.getButtonList().add(slider);
        screen.getButtonList().add(button);

        // The press at (120, 40) lands on the slider placed at (10, 30). Drawing at x = 85 while
        // the button is held drags it there.
        mouse(screen, 120, 40, true);
        screen.a(85, 40, 0.0F);
        mouse(screen, 85, 40, false);
        screen.a(140, 40, 0.0F);
        // (85 - 14) / 142 = 0.5; drawing after the release does not move it
        assertEquals(0.5F, VoxelMapCore.instance.getSettings().get(Option.OPACITY), 1e-6F);
        // The label follows the stored value, so 0.5 reads as 50%.
        assertEquals("Opacity: 50%", slider.j);
        // (20, 65) lies inside the button placed at (10, 60), so its option is recorded as the one
        // pressed.
        click(screen, 20, 65);
        assertSame(Option.COORDINATES, screen.pressed);

        // With keepScreenOpen set, saveOptions must leave this screen showing. It must also leave
        // the deleted file unwritten.
        VoxelMapCore.instance.getSettings().keepScreenOpen = true;
        screen.saveOptions();
        assertSame(screen, mc.m);
        assertFalse(file.exists());
        VoxelMapCore.instance.getSettings().keepScreenOpen = false;
        screen.saveOptions();
        assertSame(parent, mc.m);
        Properties saved = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            saved.load(in);
        }
        // The value is stored under the option's name as the key.
        assertEquals("0.5", saved.getProperty("OPACITY"));
    }

    @Test
    public void textInputButtonTurnsIntoFieldAndBack() throws Exception {
        OptionsScreen screen = openSettings(new File("target/settings-text.properties"), new bxf());
        TextInputButton input = new TextInputButton(3, mc.k, 10, 90, 150, 20, "Name");
        screen.getButtonList().add(input);
        // A key typed before the field has focus is ignored, so the text stays empty.
        input.charTyped('x', 0);
        assertEquals("", input.getText());
        // Clicking the button at (10, 90) turns it into an editable field with focus.
        click(screen, 20, 95);
        assertTrue(input.hasFocus());
        for (char c : "Cave".toCharArray()) {
            input.charTyped(c, 0);
        }
        // Enter, as character '\r' with LWJGL key code 28, ends editing and keeps the typed text.
        input.charTyped('\r', 28);
        assertFalse(input.hasFocus());
        assertEquals("Cave", input.getText());
        click(screen, 20, 95);
        // Refocusing and then clicking far outside the button at (300, 300) also drops focus.
        click(screen, 300, 300);
        assertFalse(input.hasFocus());
        input.clearText();
        assertEquals("", input.getText());
    }

    /**
     * One simulated frame: set LWJGL mouse button 0, draw with the cursor at (x, y), then let the
     * list read the input.
     */
    private static void frame(Rows rows, int x, int y, boolean down) {
        Mouse.setButton(0, down);
        rows.draw(x, y);
        rows.handleMouse();
    }

    @Test
    public void listSelectsDoubleClicksAndScrolls() throws Exception {
        Rows rows = new Rows(mc);
        // A release, a press and a release at y = 85 form one click, which selects row 2 without
        // counting as a double click.
        frame(rows, 50, 85, false);
        frame(rows, 50, 85, true);
        frame(rows, 50, 85, false);
        assertEquals(2, rows.selected);
        assertEquals(-1, rows.doubleClicked);
        // y = 103 is one row height, 18, below 85, so two quick clicks there double-click row 3.
        frame(rows, 50, 103, true);
        frame(rows, 50, 103, false);
        frame(rows, 50, 103, true);
        frame(rows, 50, 103, false);
        assertEquals(3, rows.doubleClicked);

        // Pressing at y = 120 and dragging up to 90 with the button held moves the scroll by the
        // 30 pixels dragged.
        frame(rows, 50, 120, true);
        frame(rows, 50, 90, true);
        frame(rows, 50, 90, false);
        rows.draw(50, 90);
        assertEquals(30, rows.scroll);
        // One wheel event of 120 brings the scroll from 30 to 21.
        Mouse.addWheelEvent(120);
        Mouse.next();
        rows.handleMouse();
        rows.draw(50, 90);
        assertEquals(21, rows.scroll);
        // 10 rows of 18 in a 96-pixel view scroll at most 84
        rows.scrollBy(500);
        rows.draw(50, 90);
        assertEquals(84, rows.scroll);
        // Scrolling far past the top clamps at 0.
        rows.scrollBy(-500);
        rows.draw(50, 90);
        assertEquals(0, rows.scroll);
    }

    /**
     * A header entry with id -1, followed by two entries whose ids the menu reports when clicked.
     */
    private static ArrayList<MenuEntry> entries() {
        ArrayList<MenuEntry> entries = new ArrayList<MenuEntry>();
        entries.add(new MenuEntry("Waypoint", -1, false, false));
        entries.add(new MenuEntry("Set waypoint", 1, false, true));
        entries.add(new MenuEntry("Share", 2, false, true));
        return entries;
    }

    @Test
    public void popupMenuFlipsFiresOneEntryAndClosesOnOutsideClick() throws Exception {
        MarkerScreen screen = new MarkerScreen();
        mc.a(screen);
        // "Set waypoint" is 72 wide, the menu 84 with padding: at the edges it opens left and up
        screen.addMenu(840, 470, 840, 470, entries());
        // Opened leftwards from x = 840, the 84-wide menu covers x from 756 to 840. So 760 is over
        // it and 845 is not.
        assertTrue(screen.isOverMenu(760, 460));
        assertFalse(screen.isOverMenu(845, 460));
        screen.clearMenus();

        // At (100, 100) there is room, so the menu opens right and down. The click at (120, 110)
        // hits the header, which fires nothing and leaves the menu open.
        screen.addMenu(100, 100, 100, 100, entries());
        click(screen, 120, 110);
        assertEquals(Arrays.asList(), screen.clicked);
        assertTrue(screen.isMenuOpen());
        // y = 139 is the line between "Set waypoint" and "Share": only "Share" fires
        click(screen, 120, 139);
        assertEquals(Arrays.asList(2), screen.clicked);
        // Firing an entry also closes the menu.
        assertFalse(screen.isMenuOpen());

        screen.addMenu(100, 100, 100, 100, entries());
        // A click outside the menu closes it without firing, so the list of clicked ids is
        // unchanged.
        click(screen, 400, 400);
        assertFalse(screen.isMenuOpen());
        assertEquals(Arrays.asList(2), screen.clicked);
    }

    @Test
    public void messageReachesThePlayer() throws Exception {
        // The message must arrive as the newest chat line.
        PopupMenu.showMessage("Waypoint shared");
        assertEquals("Waypoint shared", mc.h.getChat().get(mc.h.getChat().size() - 1));
    }

}
