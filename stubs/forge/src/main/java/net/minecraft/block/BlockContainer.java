// Stand-in for Minecraft's BlockContainer: a block with a tile entity; a link in the vanilla block hierarchy.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockContainer extends Block {
	protected BlockContainer(Material material) {
		super(material);
	}
}
