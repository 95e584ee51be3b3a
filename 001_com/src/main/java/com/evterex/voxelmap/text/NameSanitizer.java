package com.evterex.voxelmap.text;

import com.evterex.voxelmap.atlas.Slot;

/**
 * File-name escaping for cache folders; the same as {@link Slot#sanitizeFileName}.
 */
public final class NameSanitizer {
    public static String sanitizeFileName(String name) {
        return Slot.sanitizeFileName(name);
    }
}
