/*
 * Shows one button per known subworld name plus a typed name field. Choosing a listed name, or
 * Done with a non-empty typed name, sets that subworld with byUser true. Every click except Done
 * on an empty name then hands the parent to mc.a; Cancel only does that.
 */
package com.evterex.voxelmap.gui;

import com.evterex.voxelmap.gui.widgets.GuiScreenBase;
import com.evterex.voxelmap.interfaces.IVoxelMap;

import java.util.ArrayList;
import java.util.List;

import unnamed.bcz;
import unnamed.bfb;
import unnamed.di;

/**
 * Picks the subworld of a multiworld server among the known ones, or names a new one as typed,
 * then returns to the parent.
 */
public class MultiworldScreen extends GuiScreenBase {
    private final bfb parent;
    private final IVoxelMap voxelMap;
    private final List<String> names = new ArrayList<>();
    private String name = "";

    public MultiworldScreen(bfb parent, IVoxelMap voxelMap) {
        this.parent = parent;
        this.voxelMap = voxelMap;
    }

    @Override
    public void b() {
        this.names.clear();
        // The first bcz argument i is what a(bcz) later reads as button.k to index names.
        this.names.addAll(this.voxelMap.getWaypointManager().getKnownSubworldNames());
        for (int i = 0; i < this.names.size(); ++i) {
            this.buttonList.add(new bcz(i, this.l / 2 - 100, 32 + i * 22, this.names.get(i)));
        }
        this.buttonList.add(new bcz(201, this.l / 2 - 100, this.screenHeight - 52, di.a("gui.done")));
        this.buttonList.add(new bcz(200, this.l / 2 - 100, this.screenHeight - 28, di.a("gui.cancel")));
    }

    @Override
    protected void a(bcz button) {
        if (button.k == 201) {
            // Done with nothing typed does nothing, and the screen stays open.
            if (this.name.isEmpty()) {
                return;
            }
            this.voxelMap.getWaypointManager().setSubworldName(this.name, true);
        } else if (button.k != 200) {
            this.voxelMap.getWaypointManager().setSubworldName(this.names.get(button.k), true);
        }
        this.mc.a(this.parent);
    }

    @Override
    protected void a(char typedChar, int keyCode) {
        // Key code 14 drops the last character and leaves an empty name empty. Characters below a
        // space go to super.a instead.
        if (keyCode == 14) {
            this.name = this.name.isEmpty() ? this.name : this.name.substring(0, this.name.length() - 1);
        } else if (typedChar >= ' ') {
            this.name += typedChar;
        } else {
            super.a(typedChar, keyCode);
        }
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        this.c();
        this.a(this.fontRenderer, di.a("options.worldmap.multiworld"), this.l / 2, 16, 0xFFFFFF);
        // The trailing underscore marks where typed text goes.
        this.c(this.fontRenderer, this.name + "_", this.l / 2 - 100, this.screenHeight - 66, 0xFFFFFF);
        super.a(mouseX, mouseY, partialTicks);
    }
}
