/*
 * A plain item with no behaviour beyond its unlocalized name emeraldarrowtips and its place in the
 * mod's creative tab.
 */
package com.ixrirex.emeraldobsidianmod.items;

import com.ixrirex.emeraldobsidianmod.emeraldobsidianmod;

import net.minecraft.item.Item;

public class Itememeraldarrowtips extends Item {
	

	public Itememeraldarrowtips(){
		this.func_77655_b("emeraldarrowtips");
		this.func_77637_a(emeraldobsidianmod.tabCustom);
	}
	

	

}
