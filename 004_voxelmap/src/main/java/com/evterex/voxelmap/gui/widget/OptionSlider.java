/*
 * Slider built on bcb that edits a float option between 0 and 1 and copies each change into
 * Settings. A press accepted by super.c sets value from the cursor's x, writes it through
 * setOptionFloatValue, rereads the display string into j and starts a drag. While dragging, each
 * call to b repeats that mapping, and a(int, int) ends the drag.
 */
package com.evterex.voxelmap.gui.widget;

import com.evterex.voxelmap.interfaces.Settings;

import org.lwjgl.opengl.GL11;

import unnamed.bao;
import unnamed.bcb;

public final class OptionSlider extends bcb {
    private Settings settings;
    public float value = 1.0F;
    private boolean dragging = false;
    private Option option = null;

    public OptionSlider(final int id, final int x, final int y, final Option option, final float value, final Settings settings) {
        super(id, x, y, 150, 20, "");

        this.settings = settings;
        this.option = option;
        this.value = value;
        this.j = this.settings.getOptionDisplayString(option);
    }

    @Override
    public final int a(final boolean mouseOver) {
        return 0;
    }

    @Override
    protected final void b(final bao game, final int mouseX, final int mouseY) {
        if (this.m) {
            if (this.dragging) {
                // Maps x onto 0..1 across a track inset 4 pixels on each side: with h = 100 and f
                // = 150, mouseX 175 gives (175 - 104) / 142 = 0.5.
                this.value = (float) (mouseX - (this.h + 4)) / (this.f - 8);

                // The clamps pin the value at an end when the cursor moves past the track.
                if (this.value < 0.0F) {
                    this.value = 0.0F;
                }

                if (this.value > 1.0F) {
                    this.value = 1.0F;
                }
                this.settings.setOptionFloatValue(this.option, this.value);
                this.j = this.settings.getOptionDisplayString(this.option);
            }

            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The second call sits 4 pixels right of the first; the first's x runs from h at value
            // 0 to h + f - 8 at value 1.
            this.b(this.h + (int) (this.value * (this.f - 8)), this.i, 0, 66, 4, 20);
            this.b(this.h + (int) (this.value * (this.f - 8)) + 4, this.i, 196, 66, 4, 20);
        }
    }

    @Override
    public final boolean c(final bao game, final int mouseX, final int mouseY) {
        if (super.c(game, mouseX, mouseY)) {
            this.value = (float) (mouseX - (this.h + 4)) / (this.f - 8);

            if (this.value < 0.0F) {
                this.value = 0.0F;
            }

            if (this.value > 1.0F) {
                this.value = 1.0F;
            }

            this.settings.setOptionFloatValue(this.option, this.value);
            this.j = this.settings.getOptionDisplayString(this.option);

            // Returns true and arms dragging in one step, so later calls to b follow the cursor.
            return this.dragging = true;
        } else {
            return false;
        }
    }

    public final void a(final int mouseX, final int mouseY) {
        this.dragging = false;
    }

    public final void refreshDisplay() {
        this.j = this.settings.getOptionDisplayString(this.option);
    }

    public final Option getOption() {
        return this.option;
    }
}
