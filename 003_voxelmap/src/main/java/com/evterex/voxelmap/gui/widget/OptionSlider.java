/*
 * Shows a 150-wide slider for one Option. sliderPos is a fraction from 0 to 1 that is written to
 * Settings on the first press and on every drag frame, and the label is read back from Settings
 * each time. A press on the widget sets dragging, redraws follow the mouse while it is set, and
 * the release callback clears it.
 */
package com.evterex.voxelmap.gui.widget;

import com.evterex.voxelmap.interfaces.Settings;

import unnamed.bsu;
import unnamed.bug;
import unnamed.cjm;

public final class OptionSlider extends bug {

    public float sliderPos = 1.0F;
    private Settings provider;
    private boolean dragging = false;
    private Option option = null;

    public OptionSlider(final int id, final int x, final int y, final Option option, final float sliderValueEntry, final Settings settings) {
        super(id, x, y, 150, 20, "");

        this.provider = settings;
        this.option = option;
        this.sliderPos = sliderValueEntry;
        // The label is read from Settings, so it shows the option's current value.
        this.j = this.provider.getOptionDisplayString(option);
    }

    @Override
    public final int a(boolean mouseOver) {
        return 0;
    }

    @Override
    protected final void b(bsu minecraft, int mouseX, int mouseY) {
        if (this.m) {
            if (this.dragging) {
                // Removes a 4-pixel margin from the mouse offset and divides by f less 8, then
                // clamps, so dragging past either end pins the value at 0 or 1.
                this.sliderPos = (float) (mouseX - (this.h + 4)) / (this.f - 8);
                if (this.sliderPos < 0.0F) {
                    this.sliderPos = 0.0F;
                }

                if (this.sliderPos > 1.0F) {
                    this.sliderPos = 1.0F;
                }

                this.provider.setOptionFloatValue(this.option, this.sliderPos);
                this.j = this.provider.getOptionDisplayString(this.option);
            }

            cjm.c(1.0F, 1.0F, 1.0F, 1.0F);
            this.b(this.h + (int) (this.sliderPos * (this.f - 8)), this.i, 0, 66, 4, 20);
            this.b(this.h + (int) (this.sliderPos * (this.f - 8)) + 4, this.i, 196, 66, 4, 20);
        }
    }

    @Override
    public final boolean c(bsu minecraft, int mouseX, int mouseY) {
        // Only a press that the superclass accepts moves the knob and starts a drag; otherwise
        // nothing changes and false is returned.
        if (super.c(minecraft, mouseX, mouseY)) {
            this.sliderPos = (float) (mouseX - (this.h + 4)) / (this.f - 8);
            if (this.sliderPos < 0.0F) {
                this.sliderPos = 0.0F;
            }

            if (this.sliderPos > 1.0F) {
                this.sliderPos = 1.0F;
            }

            this.provider.setOptionFloatValue(this.option, this.sliderPos);
            this.j = this.provider.getOptionDisplayString(this.option);
            this.dragging = true;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void a(int mouseX, int mouseY) {
        this.dragging = false;
    }

    public final void refresh() {
        this.j = this.provider.getOptionDisplayString(this.option);
    }

    public final Option getOption() {
        return this.option;
    }

}
