/*
 * Plain item class shared by the ruby and sapphire items; its only behaviour is the func_77637_a
 * call in its constructor.
 */
package com.norvinor.bettermining.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class ItemGem extends Item {

    public ItemGem() {
        super();
        func_77637_a(CreativeTabs.field_78035_l);
    }
}
