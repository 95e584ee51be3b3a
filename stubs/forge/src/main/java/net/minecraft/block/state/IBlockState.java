// Stand-in for Minecraft 1.8's IBlockState: a block with its metadata.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
	/** getBlock */
	Block func_177230_c();
}
