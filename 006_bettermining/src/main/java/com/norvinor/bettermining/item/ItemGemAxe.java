/*
 * Thin ItemAxe subclass for the gem axes. Its protected constructor limits creation to this
 * package and subclasses.
 */
package com.norvinor.bettermining.item;

import net.minecraft.item.ItemAxe;

public class ItemGemAxe extends ItemAxe {

    protected ItemGemAxe(ToolMaterial material) {
        super(material);
    }
}
