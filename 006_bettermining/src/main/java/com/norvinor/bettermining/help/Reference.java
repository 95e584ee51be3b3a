/*
 * Holds the mod's fixed strings: version, mod id, display name, and the fully qualified proxy
 * class names that BetterMiningItems hands to its SidedProxy annotation.
 */
package com.norvinor.bettermining.help;

public class Reference {

    public static final String VERSION           = "0.1";
    public static final String MODID             = "bettermining";
    public static final String NAME              = "Better Mining";
    public static final String CLIENTPROXYCLASS  = "com.norvinor.bettermining.proxy.ClientProxy";
    public static final String COMMONPROXYCLASS  = "com.norvinor.bettermining.proxy.CommonProxy";

}
