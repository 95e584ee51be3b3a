package com.evterex.voxelmap.b;

import com.evterex.voxelmap.util.LocaleUtil;

import java.util.Comparator;

/**
 * Name ordering in the game's language.
 */
public final class h
{
    @SuppressWarnings("unchecked")
    public static Comparator<String> do__11()
    {
        return (Comparator<String>) (Comparator<?>) LocaleUtil.getCollator();
    }
}
