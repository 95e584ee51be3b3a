/*
 * Keeps a list of PopupMenus on top of a BaseScreen and implements OverlayArea over that list.
 * Menus are added with addMenu, drawn after the base screen in a(int, int, float), and given first
 * chance at each click in a(int, int, int): handleClick asks every menu, drops those the click
 * missed or that asked to close, and forwards the click to the base screen only when no menu was
 * hit. PopupMenu reports a chosen entry by calling this screen's onMenuClick, and isOverMenu lets
 * widgets such as MenuButton ignore the pointer while it is over a menu.
 */
package com.evterex.voxelmap.gui.overlay;

import java.util.ArrayList;

import org.lwjgl.opengl.GL11;

import unnamed.bub;
import unnamed.civ;
import unnamed.cjm;
import unnamed.ckx;

public abstract class MenuScreen extends BaseScreen implements OverlayArea {
    /**
     * Open menus in insertion order; drawing follows this order, so a later menu is painted over
     * an earlier one.
     */
    private ArrayList<PopupMenu> menus;

    public MenuScreen() {
        this.menus = new ArrayList<PopupMenu>();
    }

    @Override
    public final void refreshOverlay() {
    }

    @Override
    public void m() {
    }

    /**
     * Does not close menus already open. PopupMenu copies the entries into its own array, so
     * changing the list afterwards leaves the menu unchanged.
     */
    public final void addMenu(int xPos, int yPos, int initX, int initY, ArrayList<MenuEntry> entries) {
        this.menus.add(new PopupMenu(xPos, yPos, initX, initY, entries, this));
    }

    public final void clearMenus() {
        this.menus.clear();
    }

    private boolean handleClick(int mouseX, int mouseY) {
        boolean handled = false;
        ArrayList<PopupMenu> removed = new ArrayList<PopupMenu>();
        // Every menu sees the click, even after one has handled it. A menu the click missed is
        // closed; a hit menu stays open unless its last chosen entry had closeOnClick set.
        // Example: with menus A and B and a click inside B only, A is removed and B is kept or
        // removed by B.shouldClose().
        for (PopupMenu menu : this.menus) {
            boolean local;
            if ((local = menu.mouseClicked(mouseX, mouseY))) {
                if (menu.shouldClose()) {
                    removed.add(menu);
                }
            } else {
                removed.add(menu);
            }
            handled |= local;
        }
        // Removal waits until after the loop, since removing from menus while iterating it would
        // throw ConcurrentModificationException.
        this.menus.removeAll(removed);
        return handled;
    }

    /**
     * Strict bounds, matching PopupMenu.contains: a point on a menu's border line counts as
     * outside. The loop checks all menus and ORs the results.
     */
    @Override
    public final boolean isOverMenu(int mouseX, int mouseY) {
        boolean flag = false;
        for (PopupMenu menu : this.menus) {
            flag |= menu.menuX < mouseX && menu.menuX + menu.menuWidth > mouseX && menu.menuY < mouseY && menu.menuY + menu.menuHeight > mouseY;
        }
        return flag;
    }

    @Override
    public final boolean isMenuOpen() {
        if (this.menus.size() > 0) return true;
        return false;
    }

    /**
     * Same steps as PopupMenu.draw, run for each menu after the base screen so menus sit on top.
     * The background quad takes texture coordinates of position divided by 32: with menuX=64 and
     * menuWidth=64, u runs from 2.0 to 4.0.
     */
    @Override
    public void a(int mouseX, int mouseY, float unknown) {
        super.a(mouseX, mouseY, unknown);
        for (PopupMenu menu : this.menus) {
            ckx tessellator = ckx.a();
            civ renderer = tessellator.c();
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            menu.minecraft.N().a(bub.b);
            cjm.c(1.0F, 1.0F, 1.0F, 1.0F);
            renderer.b();
            renderer.a(4210752, 255);
            renderer.a(menu.menuX, menu.menuY + menu.menuHeight, 0.0, menu.menuX / 32.0F, menu.menuY / 32.0F);
            renderer.a(menu.menuX + menu.menuWidth, menu.menuY + menu.menuHeight, 0.0, (menu.menuX + menu.menuWidth) / 32.0F, menu.menuY / 32.0F);
            renderer.a(menu.menuX + menu.menuWidth, menu.menuY, 0.0, (menu.menuX + menu.menuWidth) / 32.0F, (menu.menuY + menu.menuHeight) / 32.0F);
            renderer.a(menu.menuX, menu.menuY, 0.0, menu.menuX / 32.0F, (menu.menuY + menu.menuHeight) / 32.0F);
            tessellator.b();
            // Texturing is off for the four 4-pixel edge strips; in each, the vertices on the
            // menu's outer edge follow a(0, 255) and the inner ones a(0, 0), with blending on and
            // GL_SMOOTH passed to cjm.j.
            GL11.glEnable(GL11.GL_BLEND);
            cjm.b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            cjm.j(GL11.GL_SMOOTH);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            renderer.b();
            renderer.a(0, 0);
            renderer.a(menu.menuX, menu.menuY + 4, 0.0, 0.0, 1.0);
            renderer.a(menu.menuX + menu.menuWidth, menu.menuY + 4, 0.0, 1.0, 1.0);
            renderer.a(0, 255);
            renderer.a(menu.menuX + menu.menuWidth, menu.menuY, 0.0, 1.0, 0.0);
            renderer.a(menu.menuX, menu.menuY, 0.0, 0.0, 0.0);
            tessellator.b();
            renderer.b();
            renderer.a(0, 255);
            renderer.a(menu.menuX, menu.menuY + menu.menuHeight, 0.0, 0.0, 1.0);
            renderer.a(menu.menuX + menu.menuWidth, menu.menuY + menu.menuHeight, 0.0, 1.0, 1.0);
            renderer.a(0, 0);
            renderer.a(menu.menuX + menu.menuWidth, menu.menuY + menu.menuHeight - 4, 0.0, 1.0, 0.0);
            renderer.a(menu.menuX, menu.menuY + menu.menuHeight - 4, 0.0, 0.0, 0.0);
            tessellator.b();
            renderer.b();
            renderer.a(0, 255);
            renderer.a(menu.menuX, menu.menuY, 0.0, 0.0, 0.0);
            renderer.a(menu.menuX, menu.menuY + menu.menuHeight, 0.0, 0.0, 1.0);
            renderer.a(0, 0);
            renderer.a(menu.menuX + 4, menu.menuY + menu.menuHeight, 0.0, 1.0, 1.0);
            renderer.a(menu.menuX + 4, menu.menuY, 0.0, 1.0, 0.0);
            tessellator.b();
            renderer.b();
            renderer.a(0, 0);
            renderer.a(menu.menuX + menu.menuWidth - 4, menu.menuY, 0.0, 1.0, 0.0);
            renderer.a(menu.menuX + menu.menuWidth - 4, menu.menuY + menu.menuHeight, 0.0, 1.0, 1.0);
            renderer.a(0, 255);
            renderer.a(menu.menuX + menu.menuWidth, menu.menuY + menu.menuHeight, 0.0, 0.0, 1.0);
            renderer.a(menu.menuX + menu.menuWidth, menu.menuY, 0.0, 0.0, 0.0);
            tessellator.b();
            // Texture and alpha test come back on and blending goes off before the labels; the
            // depth test disabled above is left off.
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            cjm.j(GL11.GL_FLAT);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            GL11.glDisable(GL11.GL_BLEND);
            // Row s spans the half-open band from menuY + s*20 to menuY + (s+1)*20, with inclusive
            // x bounds; for menuY=99, mouseY=125 falls in row 1. Labels sit padding pixels in from
            // the left edge and from the top of their row. Entries that are not clickable always
            // use 10526880 and never take the hover colour.
            for (int s = 0; s < menu.entries.length; ++s) {
                if (menu.entries[s].clickable) {
                    int textColor = 14737632;
                    boolean hovered = (mouseX >= menu.menuX && mouseX <= menu.menuX + menu.menuWidth && mouseY >= menu.menuY + s * 20 && mouseY < menu.menuY + (s + 1) * 20);
                    if (hovered) {
                        textColor = 16777120;
                    }
                    menu.fontRenderer.a(menu.entries[s].label, (float) (menu.menuX + menu.padding), (float) (menu.menuY + menu.padding + s * 20), textColor);
                } else {
                    menu.fontRenderer.a(menu.entries[s].label, (float) (menu.menuX + menu.padding), (float) (menu.menuY + menu.padding + s * 20), 10526880);
                }
            }
        }
    }

    /**
     * When a menu took the click the base screen never sees it. Otherwise handleClick has just
     * closed every menu, so a click outside all menus both dismisses them and reaches super.a.
     */
    @Override
    protected void a(int mouseX, int mouseY, int button) {
        if (this.handleClick(mouseX, mouseY)) {
            return;
        }
        super.a(mouseX, mouseY, button);
    }
}
