// Stand-in for Minecraft's ItemHoe: a hoe of a material, which sets its durability.
package net.minecraft.item;

public class ItemHoe extends Item {
	/** theToolMaterial */
	protected Item.ToolMaterial field_77843_a;

	public ItemHoe(Item.ToolMaterial material) {
		this.field_77843_a = material;
		this.field_77777_bU = 1;
		func_77656_e(material.func_77997_a());
	}
}
