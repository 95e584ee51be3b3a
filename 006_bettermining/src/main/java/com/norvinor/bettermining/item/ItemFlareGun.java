/*
 * Flare gun item whose right-click handler spawns a snowball entity and applies func_77972_a,
 * gated on the world flag and on the flare item.
 */
package com.norvinor.bettermining.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemFlareGun extends Item {
	
    private static int itemDurability = 500;
    
    public ItemFlareGun() {
        super();
        func_77625_d(1);
        func_77655_b("flareGun");
        func_77637_a(CreativeTabs.field_78040_i);
        func_77656_e(itemDurability);
    }
    
    @Override
    public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
        // The snowball is spawned only when world.field_72995_K is false and either
        // player.field_71075_bZ.field_75098_d is true or func_146026_a returns true for the flare
        // item. Because || short-circuits, func_146026_a is not called at all when that flag is
        // true.
        if (!world.field_72995_K && (player.field_71075_bZ.field_75098_d || player.field_71071_by.func_146026_a(BetterMiningItems.flare))) {
            world.func_72838_d(new EntitySnowball(world, player));
            itemstack.func_77972_a(1, player);

        }
        
        // The same stack comes back whether or not anything was spawned.
        return itemstack;
    }
}
