/*
 * A hoe item with the fixed name obsidianhoe in the mod's creative tab, repairable with the item
 * form of Blocks.field_150343_Z as well as whatever the superclass accepts.
 */
package com.ixrirex.emeraldobsidianmod.items;

import com.ixrirex.emeraldobsidianmod.emeraldobsidianmod;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;

public class ItemobsidianHoe extends ItemHoe {
	/**
	 * Serves as both the unlocalized name and getName's result, so the two always match.
	 */
	private final String name = "obsidianhoe";

	public ItemobsidianHoe(ToolMaterial toolMaterial) {
		super(toolMaterial);
		this.func_77655_b(name);
		this.func_77637_a(emeraldobsidianmod.tabCustom);
	}

	@Override
	public boolean func_82789_a(ItemStack item, ItemStack itemstack) {
		if (Item.func_150898_a(Blocks.field_150343_Z) == itemstack.func_77973_b())
			return true;
		return super.func_82789_a(item, itemstack);
	}

	public String getName() {
		return name;
	}
}
