/*
 * Button built on bcb that may carry an Option: the Option constructors fix the size at 150 by 20,
 * the six-argument one takes any size and stores no Option, and getOption returns whatever was
 * stored.
 */
package com.evterex.voxelmap.gui.widget;

import unnamed.bcb;

public final class OptionButton extends bcb {
    private final Option option;

    private OptionButton(final int id, final int x, final int y, final String text) {
        this(id, x, y, null, text);
    }

    public OptionButton(final int id, final int x, final int y, final int width, final int height, final String text) {
        super(id, x, y, width, height, text);
        this.option = null;
    }

    public OptionButton(final int id, final int x, final int y, final Option option, final String text) {
        super(id, x, y, 150, 20, text);
        this.option = option;
    }

    public final Option getOption() {
        return this.option;
    }
}
