/*
 * Holds the mod id, the version string and a Forge-injected mod instance for other classes.
 */
package com.ixrirex.emeraldobsidianmod;

import net.minecraftforge.fml.common.Mod;

public class Reference {

    public static final String MODID = "emeraldobsidianmod";
    public static final String VERSION = "1.3.1";
    @Mod.Instance(MODID)
    public static emeraldobsidianmod instance;

}
