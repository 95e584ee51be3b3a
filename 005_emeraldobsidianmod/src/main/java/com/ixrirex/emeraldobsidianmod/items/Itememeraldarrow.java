/*
 * A plain item with no behaviour beyond its unlocalized name emeraldarrow and its place in the
 * mod's creative tab.
 */
package com.ixrirex.emeraldobsidianmod.items;

import com.ixrirex.emeraldobsidianmod.emeraldobsidianmod;

import net.minecraft.item.Item;

public class Itememeraldarrow extends Item {
	

	public Itememeraldarrow(){
		this.func_77655_b("emeraldarrow");
		this.func_77637_a(emeraldobsidianmod.tabCustom);
		
	}
	

	

}
