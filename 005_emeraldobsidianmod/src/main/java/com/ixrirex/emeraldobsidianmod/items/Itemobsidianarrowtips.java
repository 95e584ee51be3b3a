/*
 * An Item subclass whose constructor passes "obsidianarrowtips" to func_77655_b and
 * emeraldobsidianmod.tabCustom to func_77637_a.
 */
package com.ixrirex.emeraldobsidianmod.items;

import com.ixrirex.emeraldobsidianmod.emeraldobsidianmod;

import net.minecraft.item.Item;

public class Itemobsidianarrowtips extends Item {

	public Itemobsidianarrowtips() {
		func_77655_b("obsidianarrowtips");
		func_77637_a(emeraldobsidianmod.tabCustom);
	}

}
