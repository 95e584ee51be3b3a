// Stand-in for Minecraft's ItemTool: a tool of a material, which sets its durability.
package net.minecraft.item;

public class ItemTool extends Item {
	/** toolMaterial */
	protected Item.ToolMaterial field_77862_b;

	protected ItemTool(Item.ToolMaterial material) {
		this.field_77862_b = material;
		this.field_77777_bU = 1;
		func_77656_e(material.func_77997_a());
	}

	/** getToolMaterial */
	public Item.ToolMaterial func_150913_i() {
		return field_77862_b;
	}
}
