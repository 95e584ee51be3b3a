/*
 * Pairs a 20-pixel-tall button with the Option it edits, so callers can map a clicked button back
 * to its option.
 */
package com.evterex.voxelmap.gui.widget;

import unnamed.bug;

public final class OptionButton extends bug {

    private final Option option;

    private OptionButton(final int par1, final int par2, final int par3, final String par4) {
        this(par1, par2, par3, null, par4);
    }

    public OptionButton(final int par1, final int par2, final int par3, final int par4, final int par5, final String par6) {
        super(par1, par2, par3, par4, 20, par6);
        // Buttons built with an explicit width carry no option, so getOption returns null for
        // them.
        this.option = null;
    }

    public OptionButton(final int par1, final int par2, final int par3, final Option option, final String par6) {
        super(par1, par2, par3, 150, 20, par6);
        this.option = option;
    }

    public final Option getOption() {
        return this.option;
    }

}
