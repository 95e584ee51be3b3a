// Stand-in for Minecraft's ItemTool: a tool of a material; Forge gives it the material's harvest level for its tool class.
package net.minecraft.item;

public class ItemTool extends Item {
	/** toolMaterial */
	protected Item.ToolMaterial field_77862_b;

	protected ItemTool(Item.ToolMaterial material, String toolClass) {
		this.field_77862_b = material;
		func_77656_e(material.func_77997_a());
		setHarvestLevel(toolClass, material.func_77996_d());
	}

	/** getToolMaterial */
	public Item.ToolMaterial func_150913_i() {
		return field_77862_b;
	}

	@Override
	public int func_77619_b() {
		return field_77862_b.func_77995_e();
	}
}
