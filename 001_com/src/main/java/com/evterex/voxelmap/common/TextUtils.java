package com.evterex.voxelmap.common;

import com.evterex.voxelmap.atlas.Slot;

/**
 * Folder names for the map cache; the same escaping as {@link Slot#sanitizeFileName}, so every
 * cache path agrees.
 */
public final class TextUtils {
    public static String sanitizeName(String name) {
        return Slot.sanitizeFileName(name);
    }
}
