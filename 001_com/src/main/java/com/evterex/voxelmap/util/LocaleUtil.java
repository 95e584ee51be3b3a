/*
 * Delegates key translation and builds a text Collator from the current language code, falling
 * back to en_US.
 */
package com.evterex.voxelmap.util;

import java.text.Collator;
import java.util.Locale;

import unnamed.bcf;
import unnamed.di;

public final class LocaleUtil
{

    public static String translate(String key)
    {
        return di.a(key);
    }

    public static Collator getCollator()
    {
        String language = "en_US";
        // A NullPointerException anywhere in the lookup chain leaves the language as en_US.
        try
        {
            language = bcf.z().Q().c().a();
        }
        catch (NullPointerException e)
        {
        }
        // en_US splits into Locale(en, US); a code without an underscore gets an empty country.
        String[] split = language.split("_");
        return Collator.getInstance(new Locale(split[0], split.length > 1 ? split[1] : ""));
    }
}
