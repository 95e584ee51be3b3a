/*
 * A plain item with no behaviour beyond its unlocalized name obsidianarrow and its place in the
 * mod's creative tab.
 */
package com.ixrirex.emeraldobsidianmod.items;

import com.ixrirex.emeraldobsidianmod.emeraldobsidianmod;

import net.minecraft.item.Item;

public class Itemobsidianarrow extends Item {

	public Itemobsidianarrow(){
		this.func_77655_b("obsidianarrow");
		this.func_77637_a(emeraldobsidianmod.tabCustom);
	}
	

}
