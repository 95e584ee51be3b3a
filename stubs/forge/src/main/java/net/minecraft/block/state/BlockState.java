// Stand-in for Minecraft 1.8's BlockState: a state is a block and its metadata (0-15), no properties.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public class BlockState {
	public static class StateImplementation implements IBlockState {
		private final Block block;
		public final int meta;

		public StateImplementation(Block block, int meta) {
			this.block = block;
			this.meta = meta;
		}

		@Override
		public Block func_177230_c() {
			return block;
		}
	}
}
