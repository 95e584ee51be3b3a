/*
 * Typing changes only a local copy of the name, so Cancel or key code 1 leave the waypoint
 * untouched. The screen never leaves by itself; it only reports to the parent through a(boolean,
 * 0).
 */
package com.evterex.voxelmap.gui;

import com.evterex.voxelmap.gui.widgets.GuiScreenBase;
import com.evterex.voxelmap.interfaces.IVoxelMap;
import com.evterex.voxelmap.util.Waypoint;

import unnamed.bcz;
import unnamed.di;

/**
 * Names a waypoint: typed characters edit the name; Done stores it and reports true to the parent,
 * Cancel reports false.
 */
public class WaypointEditScreen extends GuiScreenBase {
    private final ConfirmCallback parent;
    private final Waypoint waypoint;
    private String name;

    public WaypointEditScreen(ConfirmCallback parent, IVoxelMap voxelMap, Waypoint waypoint) {
        this.parent = parent;
        this.waypoint = waypoint;
        // Edits work on this copy; the waypoint keeps its old name until Done.
        this.name = waypoint.name;
    }

    @Override
    public void b() {
        this.buttonList.add(new bcz(0, this.l / 2 - 155, this.screenHeight / 6 + 96, 150, 20, di.a("gui.done")));
        this.buttonList.add(new bcz(1, this.l / 2 + 5, this.screenHeight / 6 + 96, 150, 20, di.a("gui.cancel")));
    }

    @Override
    protected void a(bcz button) {
        if (button.k == 0) {
            // The name is written before the parent is told, so the parent already sees the new
            // name.
            this.waypoint.name = this.name;
        }
        this.parent.a(button.k == 0, 0);
    }

    @Override
    protected void a(char typedChar, int keyCode) {
        // Key code 14 drops the last character. Other characters below a space are ignored, not
        // passed to super.
        if (keyCode == 14) {
            this.name = this.name.isEmpty() ? this.name : this.name.substring(0, this.name.length() - 1);
        } else if (keyCode == 1) {
            this.parent.a(false, 0);
        } else if (typedChar >= ' ') {
            this.name += typedChar;
        }
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        this.c();
        // The title follows the parent's isEditingWaypoint, not anything held here.
        this.a(this.fontRenderer, di.a(this.parent.isEditingWaypoint() ? "minimap.waypoints.edit" : "minimap.waypoints.new"), this.l / 2, 20, 0xFFFFFF);
        this.c(this.fontRenderer, this.name + "_", this.l / 2 - 100, this.screenHeight / 6 + 60, 0xFFFFFF);
        super.a(mouseX, mouseY, partialTicks);
    }
}
