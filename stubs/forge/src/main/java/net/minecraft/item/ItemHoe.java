// Stand-in for Minecraft's ItemHoe: a hoe of a tool material.
package net.minecraft.item;

public class ItemHoe extends Item {
	/** theToolMaterial */
	protected Item.ToolMaterial field_77843_a;

	public ItemHoe(Item.ToolMaterial material) {
		this.field_77843_a = material;
		func_77656_e(material.func_77997_a());
	}
}
