// Stand-in for Minecraft's ItemPickaxe: a tool of the "pickaxe" class.
package net.minecraft.item;

public class ItemPickaxe extends ItemTool {
	public ItemPickaxe(Item.ToolMaterial material) {
		super(material, "pickaxe");
	}
}
