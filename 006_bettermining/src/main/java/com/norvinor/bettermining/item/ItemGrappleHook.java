/*
 * Grapple hook item that sets its holder's field_70181_x while the hook is selected and
 * field_70123_F is true. It passes wear amounts to func_77972_a both from that update method and
 * from func_77644_a on hitting an entity.
 */
package com.norvinor.bettermining.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemGrappleHook extends Item {
    private static int itemDurability = 3000;
    private static int damageFromHittingEntity = 1;
    private static int damageFromClimbing = 2;
    private static EntityLivingBase entityLivingBase;
    private static float damageVsEntities = 7.0f;
    
    public ItemGrappleHook () {
        super();
        
        func_77637_a(CreativeTabs.field_78040_i);
        func_77656_e(itemDurability);
        func_77625_d(1);
        func_77655_b("grappleHook");
    }
    
    // Against a wall the holder climbs up, or slides down while sneaking
    @Override
    public void func_77663_a(ItemStack itemstack, World world, Entity entity, int itemSlot, boolean isSelected) {
        
        // Nothing happens unless this stack is the selected one, so a hook elsewhere in the
        // inventory has no effect.
        if(itemstack.func_77973_b() != null && isSelected){
            
            // The sneaking test comes first, so when func_70093_af and field_70123_F are both true
            // the entity gets -0.2, not 0.2. Either branch passes damageFromClimbing (2) to
            // func_77972_a on every call while the condition holds, not once per climb.
            if (itemstack.func_77973_b() == BetterMiningItems.grappleHook && entity.field_70123_F && entity.func_70093_af()) {
                entity.field_70181_x = -0.2f;
                itemstack.func_77972_a(damageFromClimbing, (EntityPlayer) entity);
            }
            else if (itemstack.func_77973_b() == BetterMiningItems.grappleHook && entity.field_70123_F) {
                entity.field_70181_x = 0.2f;
                itemstack.func_77972_a(damageFromClimbing, (EntityPlayer) entity);
            }
            
        }
    }
    
    /**
     * Passes damageFromHittingEntity (1) to func_77972_a for the attacker and returns true
     * whatever the target is.
     */
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(damageFromHittingEntity, attacker);
        return true;
    }
}
