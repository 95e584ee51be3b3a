/*
 * Keeps a list of open popup menus that are drawn over the screen and get mouse clicks first.
 * MapButton asks overPopup, so buttons under a menu ignore clicks. Where menus overlap, the
 * earliest opened takes the click, but the latest is drawn on top.
 */
package com.evterex.voxelmap.gui.widgets;

import java.util.ArrayList;
import java.util.List;

import unnamed.bcf;
import unnamed.bct;
import unnamed.bcz;

/**
 * A screen with popup menus: a left click on an enabled entry reports it to
 * {@link #popupAction(Popup, int)}; a click elsewhere closes the menus.
 */
public abstract class PopupGuiScreen extends GuiScreenBase {
    private final ArrayList<Popup> popups = new ArrayList<>();

    public List<bcz> getButtonList() {
        return this.buttonList;
    }

    public bcf getMinecraft() {
        return this.mc;
    }

    public bct getFontRenderer() {
        return this.fontRenderer;
    }

    /**
     * Opens a menu at x,y (GUI units) for a click at clickX, clickY (raw pixels).
     */
    public void createPopup(int x, int y, int clickX, int clickY, ArrayList<PopupEntry> entries) {
        this.popups.add(new Popup(x, y, clickX, clickY, entries, this.getFontRenderer()));
    }

    public void clearPopups() {
        this.popups.clear();
    }

    public boolean overPopup(int mouseX, int mouseY) {
        for (Popup popup : this.popups) {
            if (popup.contains(mouseX, mouseY)) {
                return true;
            }
        }
        return false;
    }

    public abstract void popupAction(Popup popup, int id);

    @Override
    protected void b(int mouseX, int mouseY, int button) {
        // Iterates a copy because clearPopups and popupAction may change the list mid-loop. A
        // click on any entry, even a disabled one or with another button, is used up here and
        // never reaches super.b.
        for (Popup popup : new ArrayList<>(this.popups)) {
            PopupEntry entry = popup.entryAt(mouseX, mouseY);
            if (entry != null) {
                if (button == 0 && entry.enabled) {
                    if (entry.closes) {
                        // Cleared before the action, so a menu the action opens survives.
                        this.clearPopups();
                    }
                    this.popupAction(popup, entry.id);
                }
                return;
            }
        }
        this.clearPopups();
        super.b(mouseX, mouseY, button);
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        super.a(mouseX, mouseY, partialTicks);
        for (Popup popup : this.popups) {
            // super.a runs first so the menus are drawn over the buttons. The row for entry i
            // starts at popup.y + i * 12, which matches entryAt.
            a(popup.x, popup.y, popup.x + popup.width, popup.y + popup.entries.size() * Popup.LINE_HEIGHT, 0xE0000000);
            for (int i = 0; i < popup.entries.size(); ++i) {
                PopupEntry entry = popup.entries.get(i);
                this.c(this.getFontRenderer(), entry.label, popup.x + 4, popup.y + 2 + i * Popup.LINE_HEIGHT, entry.enabled ? 0xFFFFFF : 0x808080);
            }
        }
    }
}
