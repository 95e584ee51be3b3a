/*
 * Plain item with no behaviour of its own. ItemFlareGun passes BetterMiningItems.flare to
 * func_146026_a on the player's inventory before spawning anything.
 */
package com.norvinor.bettermining.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class ItemFlare extends Item {

    public ItemFlare() {
        super();  
        func_77637_a(CreativeTabs.field_78040_i);
    }
}
