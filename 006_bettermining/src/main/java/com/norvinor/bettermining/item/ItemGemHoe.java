/*
 * Thin ItemHoe subclass through which BetterMiningItems builds the three gem hoes.
 */
package com.norvinor.bettermining.item;

import net.minecraft.item.ItemHoe;

public class ItemGemHoe extends ItemHoe {

    public ItemGemHoe(ToolMaterial material) {
        super(material);
    }
}
