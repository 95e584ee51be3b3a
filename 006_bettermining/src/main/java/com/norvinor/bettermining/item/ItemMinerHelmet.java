/*
 * Miner helmet armor with one fixed texture that gives its wearer a potion effect on each armor
 * tick.
 */
package com.norvinor.bettermining.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemMinerHelmet extends ItemArmor {

    private final String armorTexture = "bettermining:textures/armor/";

    public ItemMinerHelmet(ArmorMaterial material, int renderIndex, int armorType) {
        super(material, renderIndex, armorType);
        
        func_77637_a(CreativeTabs.field_78040_i);
        func_77625_d(1);
        func_77655_b("minerHelmet");
    }

    /**
     * Returns bettermining:textures/armor/minerHelmet.png for every stack, entity, slot and type.
     */
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        
        return armorTexture + "minerHelmet.png";
    }
    
    /**
     * The PotionEffect has duration 20 and amplifier 0. Because onArmorTick runs again on each
     * tick the helmet is worn, the effect keeps being renewed rather than running out. The
     * identity check against BetterMiningItems.minerHelmet means any other instance of this class
     * gives no effect.
     */
    @Override
    public void onArmorTick (World world, EntityPlayer player, ItemStack armor) {
        if (armor.func_77973_b() == BetterMiningItems.minerHelmet) {
            player.func_70690_d(new PotionEffect(Potion.field_76439_r.func_76396_c(), 20, 0));
        }
    }
}
