/*
 * Thin ItemSpade subclass through which BetterMiningItems builds the ruby, sapphire and emerald
 * shovels.
 */
package com.norvinor.bettermining.item;

import net.minecraft.item.ItemSpade;

public class ItemGemSpade extends ItemSpade {

    public ItemGemSpade(ToolMaterial material) {
        super(material);
    }
}
