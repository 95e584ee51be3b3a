// Stand-in for Minecraft's ItemSword: a sword of a tool material; it blocks when used.
package net.minecraft.item;

public class ItemSword extends Item {
	/** material */
	private final Item.ToolMaterial field_150933_b;

	public ItemSword(Item.ToolMaterial material) {
		this.field_150933_b = material;
		func_77656_e(material.func_77997_a());
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.BLOCK;
	}

	@Override
	public int func_77619_b() {
		return field_150933_b.func_77995_e();
	}
}
