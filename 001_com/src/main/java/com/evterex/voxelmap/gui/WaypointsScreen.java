/*
 * Draws the waypoint list fresh from the manager each frame, so changes show while the screen is
 * open. The only button hands the parent to mc.a.
 */
package com.evterex.voxelmap.gui;

import com.evterex.voxelmap.gui.widgets.GuiScreenBase;
import com.evterex.voxelmap.interfaces.IVoxelMap;
import com.evterex.voxelmap.util.Waypoint;

import unnamed.bcz;
import unnamed.bfb;
import unnamed.di;

/**
 * Lists the waypoints of the world with their coordinates. Done returns to the parent.
 */
public class WaypointsScreen extends GuiScreenBase {
    private final bfb parent;
    private final IVoxelMap voxelMap;

    public WaypointsScreen(bfb parent, IVoxelMap voxelMap) {
        this.parent = parent;
        this.voxelMap = voxelMap;
    }

    @Override
    public void b() {
        this.buttonList.add(new bcz(200, this.l / 2 - 100, this.screenHeight - 28, di.a("gui.done")));
    }

    @Override
    protected void a(bcz button) {
        // Every button does the same, and b() adds only one.
        this.mc.a(this.parent);
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        this.c();
        this.a(this.fontRenderer, di.a("options.minimap.waypoints"), this.l / 2, 16, 0xFFFFFF);
        int y = 32;
        for (Waypoint waypoint : this.voxelMap.getWaypointManager().getWaypoints()) {
            // Lines start at y 32 and step by 12, so the fifth waypoint is drawn at 80. Disabled
            // ones are grey 0x808080.
            this.c(this.fontRenderer, waypoint.name + " (" + waypoint.getX() + ", " + waypoint.y + ", " + waypoint.getZ() + ")", this.l / 2 - 100, y, waypoint.enabled ? 0xFFFFFF : 0x808080);
            y += 12;
        }
        super.a(mouseX, mouseY, partialTicks);
    }
}
