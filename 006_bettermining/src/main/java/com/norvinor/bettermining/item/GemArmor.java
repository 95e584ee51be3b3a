/*
 * One armor class serves all twelve gem armor pieces. getArmorTexture picks each piece's texture
 * by comparing the stack's item, by identity, with the fields BetterMiningItems.init filled.
 */
package com.norvinor.bettermining.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class GemArmor extends ItemArmor {
    /**
     * Every texture path is this domain-prefixed folder with a file name appended.
     */
    private final String armorTexture = "bettermining:textures/armor/";

    /**
     * renderIndex comes from proxy.addArmor, and armorType is 0 to 3 as chosen in
     * BetterMiningItems.init.
     */
    public GemArmor(ArmorMaterial material, int renderIndex, int armorType) {
        super(material, renderIndex, armorType);
        func_77637_a(CreativeTabs.field_78037_j);
    }
    
    /**
     * The helm, chestplate and boots of a gem share its _layer_1 file, while the leggings get
     * _layer_2. For example, a rubyLeggings stack yields
     * bettermining:textures/armor/ruby_layer_2.png. The slot and type parameters are never read,
     * and a GemArmor that matches none of the twelve fields gets null.
     */
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {

        if((stack.func_77973_b() == BetterMiningItems.emeraldHelm) || (stack.func_77973_b() == BetterMiningItems.emeraldChestplate) ||
                (stack.func_77973_b() == BetterMiningItems.emeraldBoots)) {
            return armorTexture + "emerald_layer_1.png";
        }
        else if(stack.func_77973_b() == BetterMiningItems.emeraldLeggings)
            return armorTexture + "emerald_layer_2.png";
        
        else if((stack.func_77973_b() == BetterMiningItems.rubyHelm) || (stack.func_77973_b() == BetterMiningItems.rubyChestplate) ||
                (stack.func_77973_b() == BetterMiningItems.rubyBoots)) {
            return armorTexture + "ruby_layer_1.png";
        }
        else if(stack.func_77973_b() == BetterMiningItems.rubyLeggings)
            return armorTexture + "ruby_layer_2.png";
        
        else if((stack.func_77973_b() == BetterMiningItems.sapphireHelm) || (stack.func_77973_b() == BetterMiningItems.sapphireChestplate) ||
                (stack.func_77973_b() == BetterMiningItems.sapphireBoots)) {
            return armorTexture + "sapphire_layer_1.png";
        }
        else if(stack.func_77973_b() == BetterMiningItems.sapphireLeggings)
            return armorTexture + "sapphire_layer_2.png";
        
        return null;
    }
}
