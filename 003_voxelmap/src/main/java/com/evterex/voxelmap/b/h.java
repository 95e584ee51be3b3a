package com.evterex.voxelmap.b;

import java.text.Collator;

/**
 * The collator that sprite names are sorted with.
 */
public final class h {

    private h() {
    }

    public static Collator do__12() {
        return Collator.getInstance();
    }

}
