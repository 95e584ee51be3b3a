/*
 * Server-side proxy whose hooks do nothing and supply no armor model.
 */
package com.ixrirex.emeraldobsidianmod;

import net.minecraft.client.model.ModelBiped;

public class CommonProxy {

    public void register() { }

    public ModelBiped getArmorModel(int id) {
        return null;
    }
}
