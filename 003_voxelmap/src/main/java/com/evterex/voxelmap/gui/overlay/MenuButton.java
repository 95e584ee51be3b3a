/*
 * Draws a button whose hover test also asks its OverlayArea callback: field n is recomputed on
 * every draw and forced false while the pointer is over an open popup menu, such as one a
 * MenuScreen keeps. The texture row offset and the text colour are both derived from n, so a menu
 * covering the button keeps it from taking its hovered look.
 */
package com.evterex.voxelmap.gui.overlay;

import org.lwjgl.opengl.GL11;

import unnamed.bsu;
import unnamed.bty;
import unnamed.bug;
import unnamed.cjm;
import unnamed.dax;

public final class MenuButton extends bug {
    private OverlayArea callback;

    /**
     * Delegates with the default size of 200 by 20.
     */
    private MenuButton(int buttonID, int xPos, int yPos, String displayString, OverlayArea callback) {
        this(buttonID, xPos, yPos, 200, 20, displayString, callback);
    }

    public MenuButton(int buttonID, int xPos, int yPos, int width, int height, String displayString, OverlayArea callback) {
        super(buttonID, xPos, yPos, width, height, displayString);
        this.callback = callback;
    }

    @Override
    public final void a(bsu minecraft, int mouseX, int mouseY) {
        if (this.m) {
            bty fontRenderer = minecraft.k;
            minecraft.N().a(a);
            cjm.c(1.0F, 1.0F, 1.0F, 1.0F);
            // Half-open bounds: with h=10 and f=100, x=10 counts as inside and x=110 does not.
            this.n = (!this.callback.isOverMenu(mouseX, mouseY) && mouseX >= this.h && mouseY >= this.i
                    && mouseX < this.h + this.f && mouseY < this.i + this.g);
            int hoverState = a(this.n);
            GL11.glEnable(GL11.GL_BLEND);
            dax.c(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
            cjm.b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            b(this.h, this.i, 0, 46 + hoverState * 20, this.f / 2, this.g);
            // The right half reads from u = 200 - f/2, so a 100-wide button copies columns 0-49
            // and 150-199 of a 200-wide row, keeping both ends of the artwork for any width up to
            // 200.
            b(this.h + this.f / 2, this.i, 200 - this.f / 2, 46 + hoverState * 20, this.f / 2, this.g);
            b(minecraft, mouseX, mouseY);
            int textColor = 14737632;
            // Three fixed colours: 10526880 when field l is false, 16777120 when hovered, 14737632
            // otherwise.
            if (!this.l) {
                textColor = 10526880;
            } else if (this.n) {
                textColor = 16777120;
            }
            // Anchored at the horizontal midpoint; (g - 8) / 2 places the text 6 pixels down for
            // g=20.
            a(fontRenderer, this.j, this.h + this.f / 2, this.i + (this.g - 8) / 2, textColor);
        }
    }
}
