/*
 * A sword item named obsidianscimitar in the mod's creative tab. It is repairable with the item
 * form of Blocks.field_150343_Z and puts a potion effect on every entity it hits.
 */
package com.ixrirex.emeraldobsidianmod.items;

import com.ixrirex.emeraldobsidianmod.emeraldobsidianmod;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class ItemobsidianScimitar extends ItemSword {
	private final String name = "obsidianscimitar";
	private final String namewood = name + "wood";

	public ItemobsidianScimitar(ToolMaterial toolMaterial) {
		super(toolMaterial);
		this.func_77655_b(name);
		this.func_77637_a(emeraldobsidianmod.tabCustom);
	}

	@Override
	public boolean func_82789_a(ItemStack item, ItemStack itemstack) {
		// The item form of Blocks.field_150343_Z always repairs; other stacks fall back to the
		// superclass.
		if (Item.func_150898_a(Blocks.field_150343_Z) == itemstack.func_77973_b())
			return true;
		return super.func_82789_a(item, itemstack);
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase hitEntity,
			EntityLivingBase attackingEntity) {

		// Each hit applies Potion.field_82731_v for 15 ticks at amplifier 5 (level 6). It then
		// costs the scimitar 1 durability with the attacker passed along, and returns true.
		hitEntity.func_70690_d(new PotionEffect(Potion.field_82731_v.field_76415_H, 15,
				5));
		stack.func_77972_a(1, attackingEntity);
		return true;
	}

	public String getName() {
		return name;
	}
}
