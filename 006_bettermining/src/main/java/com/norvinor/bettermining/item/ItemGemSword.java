/*
 * Thin ItemSword subclass through which BetterMiningItems builds the three gem swords.
 */
package com.norvinor.bettermining.item;

import net.minecraft.item.ItemSword;

public class ItemGemSword extends ItemSword {

    public ItemGemSword(ToolMaterial material) {
        super(material);
    }
}
