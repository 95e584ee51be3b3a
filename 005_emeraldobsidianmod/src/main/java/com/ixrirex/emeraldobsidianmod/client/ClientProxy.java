/*
 * Supplies shared armour models by numeric id and binds each mod item to an inventory
 * ModelResourceLocation. getArmorModel hands out one of four static models built when the class
 * loads, so every caller asking for the same id gets the same instance. register reads the item
 * fields of ModItems and the flags of Config, so both must hold their final values before it runs.
 * It binds tools, then plain armour, then arrows unless Config.removearrows is set. When
 * Config.onlyvannilla is set it stops before the scimitars and full armour.
 */
package com.ixrirex.emeraldobsidianmod.client;

import com.ixrirex.emeraldobsidianmod.CommonProxy;
import com.ixrirex.emeraldobsidianmod.ModItems;
import com.ixrirex.emeraldobsidianmod.client.model.armormodel;
import com.ixrirex.emeraldobsidianmod.client.model.obsidianmodel;
import com.ixrirex.emeraldobsidianmod.gui.Config;
import com.ixrirex.emeraldobsidianmod.items.ItememeraldAxe;
import com.ixrirex.emeraldobsidianmod.items.ItememeraldHoe;
import com.ixrirex.emeraldobsidianmod.items.ItememeraldPickaxe;
import com.ixrirex.emeraldobsidianmod.items.ItememeraldScimitar;
import com.ixrirex.emeraldobsidianmod.items.ItememeraldSpade;
import com.ixrirex.emeraldobsidianmod.items.ItememeraldSword;
import com.ixrirex.emeraldobsidianmod.items.ItemobsidianAxe;
import com.ixrirex.emeraldobsidianmod.items.ItemobsidianHoe;
import com.ixrirex.emeraldobsidianmod.items.ItemobsidianPickaxe;
import com.ixrirex.emeraldobsidianmod.items.ItemobsidianScimitar;
import com.ixrirex.emeraldobsidianmod.items.ItemobsidianSpade;
import com.ixrirex.emeraldobsidianmod.items.ItemobsidianSword;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.resources.model.ModelResourceLocation;

public class ClientProxy extends CommonProxy {

	// variables
	private static final obsidianmodel Chest = new obsidianmodel(1.0F);
	/**
	 * The chest versions pass 1.0F and the legs versions pass 0.5F as the ModelBiped size
	 * argument, so the boxes of the legs models are inflated half as much as those of the chest
	 * models.
	 */
	private static final obsidianmodel Legs = new obsidianmodel(0.5F);
	private static final armormodel ChestEmerald = new armormodel(1.0F);
	private static final armormodel LegsEmerald = new armormodel(0.5F);

	@Override
	public ModelBiped getArmorModel(int id) {
		// Ids map by material, then slot: 0 and 1 give the obsidian chest and legs models, and 2
		// and 3 give the emerald ones. Any other id, negative or above 3, falls to default and
		// returns null, so the caller gets no model.
		switch (id) {
		case 0:
			return Chest;
		case 1:
			return Legs;
		case 2:
			return ChestEmerald;
		case 3:
			return LegsEmerald;
		default:
			return null;
		}
	}

	/**
	 * Every binding below has the same shape: an item from ModItems, 0 as the second argument, and
	 * a domain:path location with the variant inventory. Dropping the emeraldobsidianmod: prefix
	 * would point the location at a different resource domain.
	 */
	@Override
	public void register() {
		// rendering items
		RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
		/*
		 * for the tools, the model resource location is built from the
		 * item's getName
		 */
		// tools
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianSword,
				0,
				new ModelResourceLocation("emeraldobsidianmod:"
						+ ((ItemobsidianSword) ModItems.obsidianSword)
								.getName(), "inventory"));
		// The path of each tool comes from getName after casting the field to its concrete item
		// class. A field holding any other class throws ClassCastException, and a null field
		// throws NullPointerException at getName. For a getName result of x, the location becomes
		// emeraldobsidianmod:x with variant inventory.
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianPickaxe,
				0,
				new ModelResourceLocation("emeraldobsidianmod:"
						+ ((ItemobsidianPickaxe) ModItems.obsidianPickaxe)
								.getName(), "inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianSpade,
				0,
				new ModelResourceLocation("emeraldobsidianmod:"
						+ ((ItemobsidianSpade) ModItems.obsidianSpade)
								.getName(), "inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianAxe,
				0,
				new ModelResourceLocation("emeraldobsidianmod:"
						+ ((ItemobsidianAxe) ModItems.obsidianAxe).getName(),
						"inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianHoe,
				0,
				new ModelResourceLocation("emeraldobsidianmod:"
						+ ((ItemobsidianHoe) ModItems.obsidianHoe).getName(),
						"inventory"));
		// Because the emerald tools also take their path from getName, changing what getName
		// returns moves the model path with it, while the armour bindings further down use literal
		// strings that stay fixed.
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldAxe,
				0,
				new ModelResourceLocation("emeraldobsidianmod:"
						+ ((ItememeraldAxe) ModItems.emeraldAxe).getName(),
						"inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldPickaxe,
				0,
				new ModelResourceLocation("emeraldobsidianmod:"
						+ ((ItememeraldPickaxe) ModItems.emeraldPickaxe)
								.getName(), "inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldSpade,
				0,
				new ModelResourceLocation("emeraldobsidianmod:"
						+ ((ItememeraldSpade) ModItems.emeraldSpade).getName(),
						"inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldSword,
				0,
				new ModelResourceLocation("emeraldobsidianmod:"
						+ ((ItememeraldSword) ModItems.emeraldSword).getName(),
						"inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldHoe,
				0,
				new ModelResourceLocation("emeraldobsidianmod:"
						+ ((ItememeraldHoe) ModItems.emeraldHoe).getName(),
						"inventory"));
		// render armour items
		// emerald
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldhelmet,
				0,
				new ModelResourceLocation("emeraldobsidianmod:emeraldhelmet",
						"inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldchest,
				0,
				new ModelResourceLocation("emeraldobsidianmod:emeraldchest",
						"inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldlegs,
				0,
				new ModelResourceLocation("emeraldobsidianmod:emeraldlegs",
						"inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldboots,
				0,
				new ModelResourceLocation("emeraldobsidianmod:emeraldboots",
						"inventory"));
		// obsidian
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianhelmet,
				0,
				new ModelResourceLocation("emeraldobsidianmod:obsidianhelmet",
						"inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianchest,
				0,
				new ModelResourceLocation("emeraldobsidianmod:obsidianchest",
						"inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianlegs,
				0,
				new ModelResourceLocation("emeraldobsidianmod:obsidianlegs",
						"inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianboots,
				0,
				new ModelResourceLocation("emeraldobsidianmod:obsidianboots",
						"inventory"));
		// arrows
		if (!Config.removearrows) {
			// This block is reached only when Config.removearrows is false; otherwise no binding
			// is attempted for the two arrow tips or the two arrows.
			renderItem.func_175037_a().func_178086_a(
					ModItems.emeraldarrowtips,
					0,
					new ModelResourceLocation(
							"emeraldobsidianmod:emeraldarrowtips", "inventory"));
			renderItem.func_175037_a().func_178086_a(
					ModItems.obsidianarrowtips,
					0,
					new ModelResourceLocation(
							"emeraldobsidianmod:obsidianarrowtips", "inventory"));
			renderItem.func_175037_a().func_178086_a(
					ModItems.emeraldarrow,
					0,
					new ModelResourceLocation(
							"emeraldobsidianmod:emeraldarrow", "inventory"));
			renderItem.func_175037_a().func_178086_a(
					ModItems.obsidianarrow,
					0,
					new ModelResourceLocation(
							"emeraldobsidianmod:obsidianarrow", "inventory"));
		}
		// the scimitars and the full coloured armour are registered only when not vanilla only
		if (Config.onlyvannilla) {
			// Everything after this return is skipped in vanilla-only mode. Moving an earlier
			// binding below this point would leave that item unbound whenever Config.onlyvannilla
			// is true.
			return;
		}
		// The scimitars reuse the tool pattern of casting and then calling getName, so the same
		// ClassCastException and NullPointerException conditions apply.
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianScimitar,
				0,
				new ModelResourceLocation("emeraldobsidianmod:"
						+ ((ItemobsidianScimitar) ModItems.obsidianScimitar)
								.getName(), "inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldScimitar,
				0,
				new ModelResourceLocation("emeraldobsidianmod:"
						+ ((ItememeraldScimitar) ModItems.emeraldScimitar)
								.getName(), "inventory"));
		// full coloured armour registry
		// emerald
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldhelmetfull,
				0,
				new ModelResourceLocation(
						"emeraldobsidianmod:emeraldhelmetfull", "inventory"));
		// The full pieces use their own paths with a full suffix, so plain and full armour never
		// share a model location.
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldchestfull,
				0,
				new ModelResourceLocation(
						"emeraldobsidianmod:emeraldchestfull", "inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldlegsfull,
				0,
				new ModelResourceLocation(
						"emeraldobsidianmod:emeraldlegsfull", "inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.emeraldbootsfull,
				0,
				new ModelResourceLocation(
						"emeraldobsidianmod:emeraldbootsfull", "inventory"));
		// obsidian
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianhelmetfull,
				0,
				new ModelResourceLocation(
						"emeraldobsidianmod:obsidianhelmetfull", "inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianchestfull,
				0,
				new ModelResourceLocation(
						"emeraldobsidianmod:obsidianchestfull", "inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianlegsfull,
				0,
				new ModelResourceLocation(
						"emeraldobsidianmod:obsidianlegsfull", "inventory"));
		renderItem.func_175037_a().func_178086_a(
				ModItems.obsidianbootsfull,
				0,
				new ModelResourceLocation(
						"emeraldobsidianmod:obsidianbootsfull", "inventory"));
	}

}
