/*
 * Builds and runs one popup list of MenuEntry rows, each 20 pixels high, sized from the widest
 * label plus padding on both sides and flipped left or up when it would run past the owner's l_2
 * or m. MenuScreen creates it through addMenu, passes clicks to mouseClicked and then reads
 * shouldClose to decide whether to drop it; mouseClicked hands the chosen entry's actionId to the
 * owner's onMenuClick. Position, size and entries are fixed by the constructor, and draw reads
 * them together with the pointer, which only chooses label colours.
 */
package com.evterex.voxelmap.gui.overlay;

import java.util.ArrayList;

import org.lwjgl.opengl.GL11;

import unnamed.bsu;
import unnamed.bty;
import unnamed.bub;
import unnamed.civ;
import unnamed.cjm;
import unnamed.ckx;
import unnamed.hy;

public class PopupMenu {
    /**
     * UI fields
     */
    MenuEntry[] entries;
    /**
     * Pixel width: the widest label as measured by fontRenderer.a, plus padding on both sides.
     */
    int menuWidth;
    /**
     * Minecraft fields
     */
    bsu minecraft;
    bty fontRenderer;
    /**
     * Left edge; one pixel left of the requested x unless the constructor flipped the menu.
     */
    int menuX;
    int menuY;
    /**
     * entries.length * 20, one 20-pixel row per entry.
     */
    int menuHeight;
    /**
     * The parent screen, is implementing OverlayArea to be used as callback for onMenuClick when menu entry is clicked
     */
    private MenuScreen owner;
    /**
     * Set to 6 by the main constructor; insets labels from the left edge and from the top of each
     * row, and is added twice to the width.
     */
    int padding;
    /**
     * Position fields
     */
    private int savedX;
    private int savedY;
    public int anchorX;
    public int anchorY;
    /**
     * Copied from the last chosen entry's closeOnClick and otherwise left as it was, starting
     * false; a click that hits the menu but no clickable row therefore does not close a fresh
     * menu.
     */
    boolean closeAfterClick;

    /**
     * Constructor for popup menu
     */
    public PopupMenu(int x, int y, int anchorX, int anchorY, ArrayList<MenuEntry> menuEntries, MenuScreen overlay) {
        this.closeAfterClick = false;
        this.padding = 6;
        this.minecraft = bsu.z();
        this.fontRenderer = this.minecraft.k;
        this.owner = overlay;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        // Offset by one pixel so the requested point lies inside the menu under the strict bounds
        // of mouseClicked.
        this.menuX = x - 1;
        this.menuY = y - 1;
        // The list is copied into a new array, so later changes to the list do not reach this
        // menu. An empty list gives menuHeight 0 and menuWidth 12, and no click can hit it.
        this.entries = new MenuEntry[menuEntries.size()];
        menuEntries.toArray(this.entries);
        this.menuWidth = 0;
        this.menuHeight = this.entries.length * 20;
        for (int i = 0; i < this.entries.length; ++i) {
            int width = this.fontRenderer.a(this.entries[i].label);
            if (width > this.menuWidth) {
                this.menuWidth = width;
            }
        }
        // padding << 1 is twice the padding, 12 for the default 6; a widest label of 50 gives
        // menuWidth 62.
        this.menuWidth += this.padding << 1;
        // Open towards the other side when the menu would leave the screen
        if (x + this.menuWidth > overlay.l_2) {
            // Example: x=300, menuWidth=80, l_2=320 gives 380 > 320, so menuX = 300 - 80 + 2 = 222
            // and the right edge at 302 sits just past the requested point.
            this.menuX = x - this.menuWidth + 2;
        }
        if (y + this.menuHeight > overlay.m) {
            // Same rule vertically: y=230 with three entries (menuHeight 60) and m=240 gives menuY
            // = 172 and a bottom edge at 232.
            this.menuY = y - this.menuHeight + 2;
        }
    }

    /**
     * Detects click, sets the closeAfterClick so that menu can be closed (removed), then calls the owner (MenuScreen) onMenuClick
     */
    public final boolean mouseClicked(int mouseX, int mouseY) {
        boolean clicked;
        // The outer test is strict, so border pixels return false. Any interior point returns true
        // even when no clickable row lies under it. Rows are disjoint half-open bands, so at most
        // one entry fires per call.
        if (clicked = (mouseX > this.menuX && mouseX < this.menuX + this.menuWidth && mouseY > this.menuY && mouseY < this.menuY + this.menuHeight)) {
            for (int i = 0; i < this.entries.length; ++i) {
                if (this.entries[i].clickable) {
                    boolean selected = (mouseX >= this.menuX && mouseX <= this.menuX + this.menuWidth && mouseY >= this.menuY + i * 20 && mouseY < this.menuY + (i + 1) * 20);
                    if (selected) {
                        // Recorded before the owner's callback runs, so shouldClose reflects the
                        // chosen entry both during onMenuClick and afterwards in
                        // MenuScreen.handleClick.
                        this.closeAfterClick = this.entries[i].closeOnClick;
                        this.owner.onMenuClick(this, this.entries[i].actionId);
                    }
                }
            }
        }
        return clicked;
    }

    /**
     * Same strict rectangle as the outer test in mouseClicked and as MenuScreen.isOverMenu.
     */
    public final boolean contains(int mouseX, int mouseY) {
        return mouseX > this.menuX && mouseX < this.menuX + this.menuWidth && mouseY > this.menuY && mouseY < this.menuY + this.menuHeight;
    }

    public final boolean shouldClose() {
        return this.closeAfterClick;
    }

    /**
     * Draws the same background, edge strips and labels, with the same state changes, as the
     * per-menu body of MenuScreen's a(int, int, float), including leaving the depth test off.
     */
    public final void draw(int mouseX, int mouseY) {
        ckx tessellator = ckx.a();
        civ renderer = tessellator.c();
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        this.minecraft.N().a(bub.b);
        cjm.c(1.0F, 1.0F, 1.0F, 1.0F);
        renderer.b();
        renderer.a(4210752, 255);
        renderer.a(this.menuX, this.menuY + this.menuHeight, 0.0, this.menuX / 32.0F, this.menuY / 32.0F);
        renderer.a(this.menuX + this.menuWidth, this.menuY + this.menuHeight, 0.0, (this.menuX + this.menuWidth) / 32.0F, this.menuY / 32.0F);
        renderer.a(this.menuX + this.menuWidth, this.menuY, 0.0, (this.menuX + this.menuWidth) / 32.0F, (this.menuY + this.menuHeight) / 32.0F);
        renderer.a(this.menuX, this.menuY, 0.0, this.menuX / 32.0F, (this.menuY + this.menuHeight) / 32.0F);
        tessellator.b();
        GL11.glEnable(GL11.GL_BLEND);
        cjm.b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        cjm.j(GL11.GL_SMOOTH);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        renderer.b();
        renderer.a(0, 0);
        renderer.a(this.menuX, this.menuY + 4, 0.0, 0.0, 1.0);
        renderer.a(this.menuX + this.menuWidth, this.menuY + 4, 0.0, 1.0, 1.0);
        renderer.a(0, 255);
        renderer.a(this.menuX + this.menuWidth, this.menuY, 0.0, 1.0, 0.0);
        renderer.a(this.menuX, this.menuY, 0.0, 0.0, 0.0);
        tessellator.b();
        renderer.b();
        renderer.a(0, 255);
        renderer.a(this.menuX, this.menuY + this.menuHeight, 0.0, 0.0, 1.0);
        renderer.a(this.menuX + this.menuWidth, this.menuY + this.menuHeight, 0.0, 1.0, 1.0);
        renderer.a(0, 0);
        renderer.a(this.menuX + this.menuWidth, this.menuY + this.menuHeight - 4, 0.0, 1.0, 0.0);
        renderer.a(this.menuX, this.menuY + this.menuHeight - 4, 0.0, 0.0, 0.0);
        tessellator.b();
        renderer.b();
        renderer.a(0, 255);
        renderer.a(this.menuX, this.menuY, 0.0, 0.0, 0.0);
        renderer.a(this.menuX, this.menuY + this.menuHeight, 0.0, 0.0, 1.0);
        renderer.a(0, 0);
        renderer.a(this.menuX + 4, this.menuY + this.menuHeight, 0.0, 1.0, 1.0);
        renderer.a(this.menuX + 4, this.menuY, 0.0, 1.0, 0.0);
        tessellator.b();
        renderer.b();
        renderer.a(0, 0);
        renderer.a(this.menuX + this.menuWidth - 4, this.menuY, 0.0, 1.0, 0.0);
        renderer.a(this.menuX + this.menuWidth - 4, this.menuY + this.menuHeight, 0.0, 1.0, 1.0);
        renderer.a(0, 255);
        renderer.a(this.menuX + this.menuWidth, this.menuY + this.menuHeight, 0.0, 0.0, 1.0);
        renderer.a(this.menuX + this.menuWidth, this.menuY, 0.0, 0.0, 0.0);
        tessellator.b();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        cjm.j(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_BLEND);
        // The pointer only changes label colour: a clickable row under it takes 16777120, other
        // clickable rows 14737632, and rows that are not clickable 10526880.
        for (int i = 0; i < this.entries.length; ++i) {
            if (this.entries[i].clickable) {
                int textColor = 14737632;
                boolean selected = (mouseX >= this.menuX && mouseX <= this.menuX + this.menuWidth && mouseY >= this.menuY + i * 20 && mouseY < this.menuY + (i + 1) * 20);
                if (selected) {
                    textColor = 16777120;
                }
                this.fontRenderer.a(this.entries[i].label, (float) (this.menuX + this.padding), (float) (this.menuY + this.padding + i * 20), textColor);
            } else {
                this.fontRenderer.a(this.entries[i].label, (float) (this.menuX + this.padding), (float) (this.menuY + this.padding + i * 20), 10526880);
            }
        }

    }

    /**
     * Leaves every field at its default, including entries null and padding 0.
     */
    public PopupMenu() {}

    /**
     * Static and independent of any menu: wraps message in a new hy and passes it to a() on field
     * h of the object bsu.z() returns.
     */
    public static void showMessage(String message) {
        bsu.z().h.a(new hy(message));
    }
}
