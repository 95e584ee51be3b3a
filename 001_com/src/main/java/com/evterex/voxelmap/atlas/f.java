package com.evterex.voxelmap.atlas;

/**
 * File-name escaping used by the region cache; the same as {@link Slot#sanitizeFileName}.
 */
public final class f {
    public static String for_(String name) {
        return Slot.sanitizeFileName(name);
    }
}
