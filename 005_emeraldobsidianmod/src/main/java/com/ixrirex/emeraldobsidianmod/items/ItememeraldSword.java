/*
 * A sword item with the fixed name emeraldsword in the mod's creative tab, repairable with
 * Items.field_151166_bC as well as whatever the superclass accepts.
 */
package com.ixrirex.emeraldobsidianmod.items;

import com.ixrirex.emeraldobsidianmod.emeraldobsidianmod;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

public class ItememeraldSword extends ItemSword {
	/**
	 * Serves as both the unlocalized name and getName's result, so the two always match.
	 */
	private final String name = "emeraldsword";

	public ItememeraldSword(ToolMaterial toolMaterial) {
		super(toolMaterial);
		this.func_77655_b(name);
		this.func_77637_a(emeraldobsidianmod.tabCustom);
	}

	@Override
	public boolean func_82789_a(ItemStack item, ItemStack itemstack) {
		if (Items.field_151166_bC == itemstack.func_77973_b())
			return true;
		return super.func_82789_a(item, itemstack);
	}

	public String getName() {
		return name;
	}
}
