// Stand-in for Minecraft's ItemSword: a sword of a material, which sets its durability.
package net.minecraft.item;

public class ItemSword extends Item {
	/** material */
	private final Item.ToolMaterial field_150933_b;

	public ItemSword(Item.ToolMaterial material) {
		this.field_150933_b = material;
		this.field_77777_bU = 1;
		func_77656_e(material.func_77997_a());
	}
}
