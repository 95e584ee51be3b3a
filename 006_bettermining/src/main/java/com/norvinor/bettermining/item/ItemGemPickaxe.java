/*
 * ItemPickaxe subclass for the gem pickaxes. Unlike the other gem tools it also calls
 * func_77637_a, and its protected constructor limits creation to this package.
 */
package com.norvinor.bettermining.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemPickaxe;

public class ItemGemPickaxe extends ItemPickaxe {

    protected ItemGemPickaxe(ToolMaterial material) {
        super(material);
        func_77637_a(CreativeTabs.field_78040_i);

    }

}
