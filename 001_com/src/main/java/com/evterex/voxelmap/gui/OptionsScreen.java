/*
 * Builds five toggle buttons from the current settings and options and flips the matching field on
 * each click. Both objects are fetched once in the constructor and written directly; nothing here
 * saves them.
 */
package com.evterex.voxelmap.gui;

import com.evterex.voxelmap.MapSettings;
import com.evterex.voxelmap.cache.MapOptions;
import com.evterex.voxelmap.gui.widgets.GuiScreenBase;
import com.evterex.voxelmap.interfaces.IVoxelMap;

import unnamed.bcz;
import unnamed.bfb;
import unnamed.di;

/**
 * Switches the world map's options: waypoints and their names, rotation, filtering and the biome
 * labels. Done returns to the parent.
 */
public class OptionsScreen extends GuiScreenBase {
    private final bfb parent;
    private final MapSettings settings;
    private final MapOptions options;

    public OptionsScreen(bfb parent, IVoxelMap voxelMap) {
        this.parent = parent;
        this.settings = voxelMap.getMapSettings();
        this.options = voxelMap.getWorldMapOptions();
    }

    private static String label(String key, boolean on) {
        // Both the key and the on or off word go through di.a, and the two are joined with ": ".
        return di.a(key) + ": " + di.a(on ? "options.on" : "options.off");
    }

    @Override
    public void b() {
        // Cleared first because b() runs again after every toggle to refresh the labels; without
        // it the buttons would pile up.
        this.buttonList.clear();
        this.buttonList.add(new bcz(0, this.l / 2 - 100, 32, label("options.worldmap.showwaypoints", this.options.showWaypoints)));
        this.buttonList.add(new bcz(1, this.l / 2 - 100, 54, label("options.worldmap.showwaypointnames", this.options.showWaypointNames)));
        this.buttonList.add(new bcz(2, this.l / 2 - 100, 76, label("options.worldmap.rotate", this.settings.rotateWorldMap)));
        this.buttonList.add(new bcz(3, this.l / 2 - 100, 98, label("options.minimap.filtering", this.settings.filtering)));
        // Shown as on for any non-zero overlayMode.
        this.buttonList.add(new bcz(4, this.l / 2 - 100, 120, label("options.worldmap.biomes", this.settings.overlayMode != 0)));
        this.buttonList.add(new bcz(200, this.l / 2 - 100, this.screenHeight - 28, di.a("gui.done")));
    }

    @Override
    protected void a(bcz button) {
        switch (button.k) {
            case 0:
                this.options.showWaypoints = !this.options.showWaypoints;
                break;
            case 1:
                this.options.showWaypointNames = !this.options.showWaypointNames;
                break;
            case 2:
                this.settings.rotateWorldMap = !this.settings.rotateWorldMap;
                break;
            case 3:
                this.settings.filtering = !this.settings.filtering;
                break;
            case 4:
                // Any non-zero mode becomes 0 and 0 becomes 1, so a mode of 2 goes to 0 and then
                // to 1 over two clicks.
                this.settings.overlayMode = this.settings.overlayMode == 0 ? 1 : 0;
                break;
            // Only button 200 gets here; it hands the parent to mc.a and returns before the
            // rebuild.
            default:
                this.mc.a(this.parent);
                return;
        }
        // Rebuilds the buttons so their labels show the new values.
        this.b();
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        this.c();
        this.a(this.fontRenderer, di.a("menu.options"), this.l / 2, 16, 0xFFFFFF);
        super.a(mouseX, mouseY, partialTicks);
    }
}
