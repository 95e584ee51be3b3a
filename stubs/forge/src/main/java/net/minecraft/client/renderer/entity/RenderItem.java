// Stand-in for Minecraft 1.8's RenderItem: draws nothing; holds the item model mesher.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemModelMesher;

public class RenderItem {
	private final ItemModelMesher itemModelMesher = new ItemModelMesher();

	/** getItemModelMesher */
	public ItemModelMesher func_175037_a() {
		return itemModelMesher;
	}
}
