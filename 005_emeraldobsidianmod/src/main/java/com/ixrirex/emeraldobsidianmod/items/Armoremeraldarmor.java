/*
 * Defines the emerald armor pieces, each picking its texture layer by which ModItems entry the
 * stack holds and accepting the Items.field_151166_bC item as repair material.
 */
package com.ixrirex.emeraldobsidianmod.items;

import com.ixrirex.emeraldobsidianmod.ModItems;
import com.ixrirex.emeraldobsidianmod.emeraldobsidianmod;

import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class Armoremeraldarmor extends ItemArmor {

	    public Armoremeraldarmor(ArmorMaterial material, int armorType, String unlocalizedName)
	    {
	        // renderIndex is always 0 here, unlike the full-set pieces, which take it as a
	        // parameter.
	        super(material, 0, armorType);
	        this.func_77655_b(unlocalizedName);
	        this.func_77637_a(emeraldobsidianmod.tabCustom);
	    }

	    @Override
	    public String getArmorTexture(ItemStack itemstack, Entity entity, int slot, String type)
	    {
	        // Helmet, boots and chest all map to layer_1 and only the legs to layer_2; any other
	        // item gives null.
	        if (itemstack.func_77973_b() == ModItems.emeraldhelmet)
	        {
	            return "emeraldobsidianmod:textures/models/armor/emerald_layer_1.png";
	        }
	        if (itemstack.func_77973_b() == ModItems.emeraldboots)
	        {
	            return "emeraldobsidianmod:textures/models/armor/emerald_layer_1.png";
	        }
	        if (itemstack.func_77973_b() == ModItems.emeraldchest)
	        {
	            return "emeraldobsidianmod:textures/models/armor/emerald_layer_1.png";
	        }
	        if (itemstack.func_77973_b() == ModItems.emeraldlegs)
	        {
	            return "emeraldobsidianmod:textures/models/armor/emerald_layer_2.png";
	        }
	        else
	        {
	            return null;
	        }
	    }

	    @Override
	    public boolean func_82789_a(ItemStack item, ItemStack itemstack)
	    {
	        // Items.field_151166_bC always counts as repair material; every other stack is left to
	        // the superclass.
	        if(Items.field_151166_bC == itemstack.func_77973_b()) return true;
	        return super.func_82789_a(item, itemstack);
	    }

}
