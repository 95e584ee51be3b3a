/*
 * Defines the plain obsidian armor pieces. They choose their texture layer by ModItems entry and
 * take the item form of Blocks.field_150343_Z as repair material. While a complete plain set is
 * worn and Config.firerisist is on, they grant a potion effect each tick.
 */
package com.ixrirex.emeraldobsidianmod.items;

import com.ixrirex.emeraldobsidianmod.ModItems;
import com.ixrirex.emeraldobsidianmod.emeraldobsidianmod;
import com.ixrirex.emeraldobsidianmod.gui.Config;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class Armorobsidianarmor extends ItemArmor {

	    public Armorobsidianarmor(ArmorMaterial material, int armorType, String unlocalizedName)
	    {
	        // renderIndex is fixed at 0; only the material, armor type and name vary per piece.
	        super(material, 0, armorType);
	        this.func_77655_b(unlocalizedName);
	        this.func_77637_a(emeraldobsidianmod.tabCustom);
	    }

	    @Override
	    public String getArmorTexture(ItemStack itemstack, Entity entity, int slot, String type)
	    {
	        // Helmet, boots and chest map to layer_1 and the legs to layer_2; any other item gives
	        // null.
	        if (itemstack.func_77973_b() == ModItems.obsidianhelmet)
	        {
	            return "emeraldobsidianmod:textures/models/armor/obsidian_layer_1.png";
	        }
	        if (itemstack.func_77973_b() == ModItems.obsidianboots)
	        {
	            return "emeraldobsidianmod:textures/models/armor/obsidian_layer_1.png";
	        }
	        if (itemstack.func_77973_b() == ModItems.obsidianchest)
	        {
	            return "emeraldobsidianmod:textures/models/armor/obsidian_layer_1.png";
	        }
	        if (itemstack.func_77973_b() == ModItems.obsidianlegs)
	        {
	            return "emeraldobsidianmod:textures/models/armor/obsidian_layer_2.png";
	        }
	        else
	        {
	            return null;
	        }
	    }

	    @Override
	    public boolean func_82789_a(ItemStack item, ItemStack itemstack)
	    {
	        // The item form of Blocks.field_150343_Z always repairs; other stacks fall back to the
	        // superclass.
	        if(Item.func_150898_a(Blocks.field_150343_Z) == itemstack.func_77973_b()) return true;
	        return super.func_82789_a(item, itemstack);
	    }
	    
	    @Override
	 	public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack){
	 		       // Reads all four slots itself, so the set test does not depend on which worn
	 		       // piece the call is made for.
	 		       ItemStack boots = player.func_82169_q(0);
	 		    	ItemStack chest = player.func_82169_q(2);
	 		    	ItemStack legs = player.func_82169_q(1);
	 		    	ItemStack helmet = player.func_82169_q(3);
	 		    	
	 		       if(Config.firerisist){
	 		            // Any empty slot ends the check before func_77973_b() is read. A set
	 		            // mixing plain and full pieces also fails, since each slot must hold the
	 		            // plain ModItems entry.
	 		            if (boots!=null && chest!=null && legs!= null && helmet!=null) {
	 		            if (boots.func_77973_b() == ModItems.obsidianboots
	 		            		&& legs.func_77973_b() == ModItems.obsidianlegs
	 		            		&& chest.func_77973_b() == ModItems.obsidianchest
	 		            		&& helmet.func_77973_b() == ModItems.obsidianhelmet) {
	 		                // Duration 4 and amplifier 0, reapplied every tick, so the effect
	 		                // stays up only while the whole set is on.
	 		                player.func_70690_d(new PotionEffect(Potion.field_76426_n.field_76415_H, 4, 0));
	 		            }
	 		            }
	 		        }
	 		}

}
