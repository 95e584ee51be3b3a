/*
 * Draws a vertical list of fixed-height rows inside a rectangle, with an optional tiled
 * background, edge shading, a selection frame and a scrollbar. It turns mouse presses, drags and
 * wheel turns into scrolling or row clicks. Subclasses supply the row count, the selection test,
 * row drawing and click handling, and updateLayout runs at the start of every draw. draw records
 * the mouse position that handleMouse reads, so draw should come first in each frame. handleMouse
 * can push scrollOffset out of range, and the next draw clamps it back.
 */
package com.evterex.voxelmap.gui.widget;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import unnamed.bsu;
import unnamed.bub;
import unnamed.bug;
import unnamed.civ;
import unnamed.cjm;
import unnamed.ckx;
import unnamed.dax;
import unnamed.uv;

public abstract class ScrollableList {

    /**
     * Pixel height of every row, set to 18 by the constructor; row positions, hit tests, content
     * height and wheel steps all derive from it.
     */
    protected final int slotHeight;
    private final bsu minecraft;
    protected int rowWidth = 220;
    protected int mouseX;
    protected int mouseY;
    private int width;
    /**
     * Lower edge of the strip below the list that draw repaints with drawShadow when shadows are
     * on.
     */
    private int outerBottom;
    private int listTop;
    private int listBottom;
    private int listRight;
    private int listLeft;
    private int upKey;
    private int downKey;
    private boolean enabled = true;
    /**
     * Also holds the drag state: -1 means the button is up, -2 means the current press is ignored
     * until release, and 0 or more is the mouse y from the previous drag frame.
     */
    private float lastDragY = -2.0F;
    /**
     * Scroll pixels per pixel of mouse movement during a drag: 1 when dragging the rows, negative
     * when dragging the scrollbar thumb.
     */
    private float scrollRatio;
    private float scrollOffset;
    /**
     * Used with lastClickTime to spot a second press on the same row.
     */
    private int lastClickedRow = -1;
    private long lastClickTime;
    private boolean showSelection = true;
    private boolean showShadows = true;
    private boolean showBackground = true;
    private boolean scrollable;
    /**
     * Pixels inserted above the first row; they are added to the content height and to each row's
     * y, and subtracted in hit tests.
     */
    private int rowOffset;
    private boolean mouseEnabled = true;

    public ScrollableList(bsu minecraft, int width, int outerBottom, int top, int bottom, int slotHeight) {
        this.minecraft = minecraft;
        this.width = width;
        this.outerBottom = outerBottom;
        this.listTop = top;
        this.listBottom = bottom;
        this.slotHeight = 18;
        this.listLeft = 0;
        this.listRight = width;
    }

    private void setBounds(int width, int outerBottom, int top, int bottom) {
        this.width = width;
        this.outerBottom = outerBottom;
        this.listTop = top;
        this.listBottom = bottom;
        this.listLeft = 0;
        this.listRight = width;
    }

    public final void hideSelection(boolean hide) {
        this.showSelection = false;
    }

    /**
     * Besides removing the edge shading, this changes which rows drawRowsBetween draws and shrinks
     * the selection frame, because rowHeight there becomes 0.
     */
    public final void hideShadows(boolean hide) {
        this.showShadows = false;
    }

    public final void hideBackground(boolean hide) {
        this.showBackground = false;
    }

    private void setRowOffset(boolean scrollable, int rowOffset) {
        this.scrollable = scrollable;
        this.rowOffset = rowOffset;
        if (!this.scrollable) {
            this.rowOffset = 0;
        }
    }

    protected abstract int getRowCount();

    protected abstract void elementClicked(int row, boolean doubleClick);

    protected abstract boolean isSelected(int row);

    protected int getContentHeight() {
        return this.getRowCount() * this.slotHeight + this.rowOffset;
    }

    protected abstract void updateLayout();

    protected abstract void drawRow(int row, int x, int y);

    private int getRowAt(int x, int y) {
        int rowLeft = this.listLeft + this.width / 2 - this.rowWidth / 2;
        int rowRight = this.listLeft + this.width / 2 + this.rowWidth / 2;
        int relativeY = y - this.listTop - this.rowOffset + (int) this.scrollOffset - 4;
        int row = relativeY / this.slotHeight;
        return x < this.getScrollbarLeft() - 6 && x >= rowLeft && x <= rowRight && row >= 0 && relativeY >= 0 && row < this.getRowCount() ? row : -1;
    }

    public final void setKeys(int upKey, int downKey) {
        this.upKey = upKey;
        this.downKey = downKey;
    }

    /**
     * Pins scrollOffset into 0..getMaxScroll(); e.g. 180 pixels of content in a list 100 tall
     * allow 84, so an offset of 90 becomes 84 and -5 becomes 0.
     */
    private void clampScroll() {
        int maxScroll = this.getMaxScroll();
        if (maxScroll < 0) {
            maxScroll /= 2;
        }

        if (!this.enabled && maxScroll < 0) {
            maxScroll = 0;
        }

        if (this.scrollOffset < 0.0F) {
            this.scrollOffset = 0.0F;
        }

        if (this.scrollOffset > maxScroll) {
            this.scrollOffset = maxScroll;
        }

    }

    private int getMaxScroll() {
        // The visible height is the list height less the 4-pixel top padding used by drawing and
        // hit tests, so 180 - (100 - 4) = 84; the result is floored at 0 when everything fits.
        return Math.max(0, this.getContentHeight() - (this.listBottom - this.listTop - 4));
    }

    private int getScrollOffsetInt() {
        return (int) this.scrollOffset;
    }

    private boolean isYInList(int mouseY) {
        return mouseY >= this.listTop && mouseY <= this.listBottom;
    }

    private boolean isInsideList(int mouseX, int mouseY) {
        return mouseX > this.listLeft && mouseX < this.listRight && mouseY >= this.listTop && mouseY <= this.listBottom;
    }

    /**
     * Resetting the drag anchor to -2 stops a held button from continuing a drag against the new
     * offset; that press is ignored until release.
     */
    public final void scrollBy(int amount) {
        this.scrollOffset += amount;
        this.clampScroll();
        this.lastDragY = -2.0F;
    }

    private void handleKey(bug button) {
        if (button.l) {
            if (button.k == this.upKey) {
                this.scrollOffset -= this.slotHeight * 2 / 3;
                this.lastDragY = -2.0F;
                this.clampScroll();
            } else if (button.k == this.downKey) {
                this.scrollOffset += this.slotHeight * 2 / 3;
                this.lastDragY = -2.0F;
                this.clampScroll();
            }
        }

    }

    public final void draw(int mouseX, int mouseY) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        // Runs before the scrollbar position and the clamp are computed, so any bounds change made
        // there applies this frame.
        this.updateLayout();
        int scrollbarLeft = this.getScrollbarLeft();
        int scrollbarRight = scrollbarLeft + 6;
        // Corrects an out-of-range offset left by wheel or drag input, which handleMouse applies
        // without clamping.
        this.clampScroll();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        ckx tessellator = ckx.a();
        civ renderer = tessellator.c();
        if (this.showBackground) {
            this.minecraft.N().a(bub.b);
            cjm.c(1.0F, 1.0F, 1.0F, 1.0F);
            // Texture coordinates are pixel positions divided by 32, with scrollOffset added to v,
            // so the background pattern moves with the rows.
            float textureSize = 32.0F;
            renderer.b();
            renderer.c(2105376);
            renderer.a(this.listLeft, this.listBottom, 0.0D, this.listLeft / textureSize, (this.listBottom + (int) this.scrollOffset) / textureSize);
            renderer.a(this.listRight, this.listBottom, 0.0D, this.listRight / textureSize, (this.listBottom + (int) this.scrollOffset) / textureSize);
            renderer.a(this.listRight, this.listTop, 0.0D, this.listRight / textureSize, (this.listTop + (int) this.scrollOffset) / textureSize);
            renderer.a(this.listLeft, this.listTop, 0.0D, this.listLeft / textureSize, (this.listTop + (int) this.scrollOffset) / textureSize);
            tessellator.b();
        }

        // Rows are centred: width 320 and rowWidth 220 give rowX = 0 + 160 - 110 + 2 = 52.
        int rowX = this.listLeft + this.width / 2 - this.rowWidth / 2 + 2;
        int firstRowY = this.listTop + 4 - (int) this.scrollOffset;
        this.drawRowsBetween(rowX, firstRowY, mouseX, mouseY);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        // Painting the areas above and below the list after the rows hides the parts of rows that
        // reach past the list edges.
        if (this.showShadows) {
            this.drawShadow(0, this.listTop, 255, 255);
            this.drawShadow(this.listBottom, this.outerBottom, 255, 255);
        }

        GL11.glEnable(GL11.GL_BLEND);
        dax.c(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 0, 1);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        cjm.j(GL11.GL_SMOOTH);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        if (this.showShadows) {
            renderer.b();
            renderer.a(0, 0);
            renderer.a(this.listLeft, this.listTop + 4, 0.0D, 0.0D, 1.0D);
            renderer.a(this.listRight, this.listTop + 4, 0.0D, 1.0D, 1.0D);
            renderer.a(0, 255);
            renderer.a(this.listRight, this.listTop, 0.0D, 1.0D, 0.0D);
            renderer.a(this.listLeft, this.listTop, 0.0D, 0.0D, 0.0D);
            tessellator.b();
            renderer.b();
            renderer.a(0, 255);
            renderer.a(this.listLeft, this.listBottom, 0.0D, 0.0D, 1.0D);
            renderer.a(this.listRight, this.listBottom, 0.0D, 1.0D, 1.0D);
            renderer.a(0, 0);
            renderer.a(this.listRight, this.listBottom - 4, 0.0D, 1.0D, 0.0D);
            renderer.a(this.listLeft, this.listBottom - 4, 0.0D, 0.0D, 0.0D);
            tessellator.b();
        }

        int maxScroll = this.getMaxScroll();
        // The scrollbar appears only when the content is taller than the visible area.
        if (maxScroll > 0) {
            // Thumb height is the list height scaled by visible over content, e.g. 100 * 100 / 180
            // = 55, then passed through uv.a with 32 and the height less 8.
            int barHeight = (this.listBottom - this.listTop) * (this.listBottom - this.listTop) / this.getContentHeight();
            barHeight = uv.a(barHeight, 32, this.listBottom - this.listTop - 8);
            // Maps the offset linearly onto the track the thumb leaves free: offset 0 puts it at
            // listTop, and a free track of 45 with maxScroll 84 and offset 42 gives 42 * 45 / 84 =
            // 22 pixels below listTop.
            int barTop = (int) this.scrollOffset * (this.listBottom - this.listTop - barHeight) / maxScroll + this.listTop;
            if (barTop < this.listTop) {
                barTop = this.listTop;
            }

            renderer.b();
            renderer.a(0, 255);
            renderer.a(scrollbarLeft, this.listBottom, 0.0D, 0.0D, 1.0D);
            renderer.a(scrollbarRight, this.listBottom, 0.0D, 1.0D, 1.0D);
            renderer.a(scrollbarRight, this.listTop, 0.0D, 1.0D, 0.0D);
            renderer.a(scrollbarLeft, this.listTop, 0.0D, 0.0D, 0.0D);
            tessellator.b();
            renderer.b();
            renderer.a(8421504, 255);
            renderer.a(scrollbarLeft, barTop + barHeight, 0.0D, 0.0D, 1.0D);
            renderer.a(scrollbarRight, barTop + barHeight, 0.0D, 1.0D, 1.0D);
            renderer.a(scrollbarRight, barTop, 0.0D, 1.0D, 0.0D);
            renderer.a(scrollbarLeft, barTop, 0.0D, 0.0D, 0.0D);
            tessellator.b();
            // Drawn over the previous quad and one pixel smaller on the right and bottom, leaving
            // a one-pixel edge of the earlier colour.
            renderer.b();
            renderer.a(12632256, 255);
            renderer.a(scrollbarLeft, barTop + barHeight - 1, 0.0D, 0.0D, 1.0D);
            renderer.a(scrollbarRight - 1, barTop + barHeight - 1, 0.0D, 1.0D, 1.0D);
            renderer.a(scrollbarRight - 1, barTop, 0.0D, 1.0D, 0.0D);
            renderer.a(scrollbarLeft, barTop, 0.0D, 0.0D, 0.0D);
            tessellator.b();
        }

        GL11.glEnable(GL11.GL_TEXTURE_2D);
        cjm.j(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Works from the position saved by the last draw, not the live cursor, and does nothing unless
     * that position is inside the list rectangle.
     */
    public final void handleMouse() {
        int mouseX = this.mouseX;
        int mouseY = this.mouseY;
        boolean mouseInsideList = mouseX > this.listLeft && mouseX < this.listRight && mouseY >= this.listTop && mouseY <= this.listBottom;
        if (mouseInsideList) {
            boolean mouseDown = Mouse.isButtonDown(0);
            if (mouseDown && this.mouseEnabled) {
                // First frame of a new press: decide what it clicks and whether it starts a drag.
                if (this.lastDragY == -1.0F) {
                    boolean keepDragging = true;
                    if (this.mouseY >= this.listTop && this.mouseY <= this.listBottom) {
                        int rowLeft = this.listLeft + this.width / 2 - this.rowWidth / 2;
                        int rowRight = this.listLeft + this.width / 2 + this.rowWidth / 2;
                        // Same row maths as drawing: listTop 20, no rowOffset, scrollOffset 30 and
                        // mouseY 60 give relativeY 60 - 20 + 30 - 4 = 66, so row 66 / 18 = 3.
                        int relativeY = this.mouseY - this.listTop - this.rowOffset + (int) this.scrollOffset - 4;
                        int row = relativeY / this.slotHeight;
                        int rowCount = this.getRowCount();
                        if (this.mouseX >= rowLeft && this.mouseX <= rowRight && row >= 0 && relativeY >= 0 && row < rowCount) {
                            // It counts as a double click when this row was also the last one
                            // clicked and bsu.I() has advanced by less than 250 since.
                            boolean doubleClick = row == this.lastClickedRow && bsu.I() - this.lastClickTime < 250L;
                            this.elementClicked(row, doubleClick);
                            this.lastClickedRow = row;
                            this.lastClickTime = bsu.I();
                        } else if (this.mouseX >= rowLeft && this.mouseX <= rowRight && relativeY < 0) {
                            keepDragging = false;
                        }

                        int scrollbarLeft = this.getScrollbarLeft();
                        // Grabbing the scrollbar sets the ratio to -maxScroll over the free track,
                        // e.g. -84 / 45 ≈ -1.87, so moving the thumb 10 pixels down raises
                        // scrollOffset by about 18.7.
                        if (this.mouseX >= scrollbarLeft && this.mouseX <= scrollbarLeft + 6) {
                            this.scrollRatio = -1.0F;
                            int maxScroll = this.getMaxScroll();
                            if (maxScroll < 1) {
                                maxScroll = 1;
                            }

                            int barHeight = (int) ((float) ((this.listBottom - this.listTop) * (this.listBottom - this.listTop)) / this.getContentHeight());
                            barHeight = uv.a(barHeight, 32, this.listBottom - this.listTop - 8);
                            this.scrollRatio /= (float) (this.listBottom - this.listTop - barHeight) / maxScroll;
                        } else {
                            this.scrollRatio = 1.0F;
                        }

                        // A press over a row both clicks it and starts a drag, so the rows can be
                        // dragged to scroll.
                        if (keepDragging) {
                            this.lastDragY = this.mouseY;
                        } else {
                            this.lastDragY = -2.0F;
                        }
                    } else {
                        this.lastDragY = -2.0F;
                    }
                } else if (this.lastDragY >= 0.0F) {
                    // With ratio 1, moving the mouse down 10 pixels lowers scrollOffset by 10, so
                    // the rows follow the cursor.
                    this.scrollOffset -= (this.mouseY - this.lastDragY) * this.scrollRatio;
                    this.lastDragY = this.mouseY;
                }
            } else {
                // Button up, or mouse handling off: re-arm so the next press is treated as new.
                this.lastDragY = -1.0F;
            }

            int wheel;
            // Reads the wheel delta of the current LWJGL mouse event; only its sign counts.
            if ((wheel = Mouse.getEventDWheel()) != 0) {
                if (wheel > 0) {
                    wheel = -1;
                } else if (wheel < 0) {
                    wheel = 1;
                }

                // One notch moves half a row, 18 / 2 = 9 pixels, towards the top for a positive
                // delta.
                this.scrollOffset += wheel * this.slotHeight / 2;
            }
        }

    }

    private void setMouseEnabled(boolean enabled) {
        this.mouseEnabled = enabled;
    }

    private boolean isMouseEnabled() {
        return this.mouseEnabled;
    }

    private int getRowWidth() {
        return this.rowWidth;
    }

    public final void useNarrowRows(int width) {
        // Narrows the centred row column used for drawing, selection and hit tests to 88 pixels.
        this.rowWidth = 88;
    }

    private void drawRowsBetween(int x, int firstY, int mouseX, int mouseY) {
        int rowCount = this.getRowCount();
        ckx tessellator = ckx.a();
        civ renderer = tessellator.c();

        for (int row = 0; row < rowCount; ++row) {
            int rowY = firstY + row * this.slotHeight + this.rowOffset;
            // With shading on, any row whose 14-pixel box overlaps the list is drawn and the edge
            // strips cover the overflow; with it off, only rows lying wholly between listTop and
            // listBottom are drawn.
            int rowHeight = this.showShadows ? this.slotHeight - 4 : 0;
            if (rowY + (this.showShadows ? 0 : this.slotHeight - 4) <= this.listBottom && rowY + rowHeight >= this.listTop) {
                if (this.showSelection && this.isSelected(row)) {
                    // An outer quad from rowY - 2 to rowY + rowHeight + 2, then an inner quad
                    // inset by one pixel with another value given to renderer.c, leaving a
                    // one-pixel frame.
                    int selectionLeft = this.listLeft + this.width / 2 - this.rowWidth / 2;
                    int selectionRight = this.listLeft + this.width / 2 + this.rowWidth / 2;
                    cjm.c(1.0F, 1.0F, 1.0F, 1.0F);
                    GL11.glDisable(GL11.GL_TEXTURE_2D);
                    renderer.b();
                    renderer.c(8421504);
                    renderer.a(selectionLeft, rowY + rowHeight + 2, 0.0D, 0.0D, 1.0D);
                    renderer.a(selectionRight, rowY + rowHeight + 2, 0.0D, 1.0D, 1.0D);
                    renderer.a(selectionRight, rowY - 2, 0.0D, 1.0D, 0.0D);
                    renderer.a(selectionLeft, rowY - 2, 0.0D, 0.0D, 0.0D);
                    renderer.c(0);
                    renderer.a(selectionLeft + 1, rowY + rowHeight + 1, 0.0D, 0.0D, 1.0D);
                    renderer.a(selectionRight - 1, rowY + rowHeight + 1, 0.0D, 1.0D, 1.0D);
                    renderer.a(selectionRight - 1, rowY - 1, 0.0D, 1.0D, 0.0D);
                    renderer.a(selectionLeft + 1, rowY - 1, 0.0D, 0.0D, 0.0D);
                    tessellator.b();
                    GL11.glEnable(GL11.GL_TEXTURE_2D);
                }

                this.drawRow(row, x, rowY);
            }
        }

    }

    private int getScrollbarLeft() {
        return this.listRight - 6;
    }

    /**
     * Fills from startY to endY across the whole width with the background texture; its
     * coordinates ignore scrollOffset, so these areas stay still while the list background
     * scrolls.
     */
    protected void drawShadow(int startY, int endY, int startAlpha, int endAlpha) {
        ckx tessellator = ckx.a();
        civ renderer = tessellator.c();
        this.minecraft.N().a(bub.b);
        cjm.c(1.0F, 1.0F, 1.0F, 1.0F);
        float textureSize = 32.0F;
        renderer.b();
        renderer.a(4210752, 255);
        renderer.a(this.listLeft, endY, 0.0D, 0.0D, endY / textureSize);
        renderer.a(this.listLeft + this.width, endY, 0.0D, this.width / textureSize, endY / textureSize);
        renderer.a(4210752, 255);
        renderer.a(this.listLeft + this.width, startY, 0.0D, this.width / textureSize, startY / textureSize);
        renderer.a(this.listLeft, startY, 0.0D, 0.0D, startY / textureSize);
        tessellator.b();
    }

    public final void setLeft(int left) {
        // Keeps the width, so the right edge, and with it the scrollbar, moves along.
        this.listLeft = left;
        this.listRight = left + this.width;
    }

    private int getSlotHeight() {
        return this.slotHeight;
    }

}
