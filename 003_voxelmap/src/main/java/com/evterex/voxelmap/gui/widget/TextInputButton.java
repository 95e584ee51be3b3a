package com.evterex.voxelmap.gui.widget;

import unnamed.bsu;
import unnamed.bty;
import unnamed.bug;
import unnamed.bul;

/**
 * A button that shows an embedded text field while it is active.
 *
 */
public final class TextInputButton extends bug {

    /**
     * Whether the text field is shown instead of the button.
     */
    private boolean active = false;
    /**
     * The embedded text field.
     */
    private bul textField;

    /**
     *
     * Create a text input button with size 200x20.
     *
     * @param buttonID button internal id
     * @param fontrendererObj font renderer
     * @param x button x position
     * @param y button y position
     * @param buttonText button text
     *
     */
    private TextInputButton(final int buttonID, final bty fontrendererObj, final int x, final int y, final String buttonText) {
        // Delegates with a fixed width of 200 and height of 20.
        this(buttonID, fontrendererObj, x, y, 200, 20, buttonText);
    }

    /**
     *
     * Creates a text input button.
     *
     * @param buttonID internal id
     * @param fontrendererObj font renderer
     * @param xPosition button x position
     * @param yPosition button y position
     * @param width text field width
     * @param height ignored, the height is always 20
     * @param buttonText button text
     */
    public TextInputButton(final int buttonID, final bty fontrendererObj, final int xPosition, final int yPosition, final int width, final int height, final String buttonText) {
        // The height argument is dropped: both the button and the text field are always 20 high.
        super(buttonID, xPosition, yPosition, width, 20, buttonText);
        // The text field shares the button's id and position, so it draws exactly over the button
        // when active.
        this.textField = new bul(buttonID, fontrendererObj, xPosition, yPosition, width, 20);
    }

    /**
     *
     * This method is called when the button is rendered.
     *
     * @param minecraft the game
     * @param mouseX the absolute x position
     * @param mouseY the absolute y position
     *
     */
    @Override
    public final void a(final bsu minecraft, final int mouseX, final int mouseY) {
        // Only one of the two is drawn per frame: the button while inactive, the text field while
        // active.
        if (!this.active) {
            super.a(minecraft, mouseX, mouseY);
        } else {
            this.textField.g();
        }
    }

    /**
     *
     * This method is called when the button is clicked.
     *
     * @param minecraft the game
     * @param mouseX the absolute x position
     * @param mouseY the absolute y position
     *
     */
    @Override
    public final boolean c(final bsu minecraft, final int mouseX, final int mouseY) {
        // A click on the button activates the field; a click anywhere else deactivates it, so
        // clicking away ends editing.
        final boolean isMouseOver = super.c(minecraft, mouseX, mouseY);
        this.setActive(isMouseOver);
        return isMouseOver;
    }

    /**
     *
     * Set the button active.
     *
     * @param active active
     *
     */
    private void setActive(final boolean active) {
        this.active = active;
        this.textField.b(active);
    }

    /**
     *
     * Key typed during gui tick.
     *
     * @param keyChar the typed character
     * @param keyCode the key code
     *
     */
    public final void charTyped(final char keyChar, final int keyCode) {
        // Every key goes to the text field first, so Enter is passed on before the check below.
        this.textField.a(keyChar, keyCode);
        // Enter closes the field, but only if it had focus; an unfocused field keeps its state.
        if (keyChar == '\r') {
            if (this.textField.m()) {
                this.setActive(false);
            }
        }
    }

    /**
     *
     * Clear the text box.
     *
     */
    public final void clearText() {
        this.textField.a();
    }

    /**
     *
     * Set the contained text.
     *
     * @param text text
     *
     */
    public final void setText(final String text) {
        this.textField.a(text);
    }

    /**
     *
     * Get the contained text.
     *
     * @return text
     *
     */
    public final String getText() {
        return this.textField.b();
    }

    /**
     *
     * Set the focused state of the text field.
     *
     * @param isFocused focused
     *
     */
    private void setFocused(final boolean isFocused) {
        this.textField.b(isFocused);
    }

    /**
     *
     * Check if the button is focused.
     *
     * @return focused
     *
     */
    public final boolean hasFocus() {
        // Focus is read from the text field, not from the active flag.
        return this.textField.m();
    }

}
