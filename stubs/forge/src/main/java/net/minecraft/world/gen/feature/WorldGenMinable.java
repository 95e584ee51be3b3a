// Stand-in for Minecraft's WorldGenMinable: a vein of up to blockCount blocks of one state, in place of stone,
// laid along a random walk from the position.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class WorldGenMinable extends WorldGenerator {
	private final IBlockState state;
	private final int blockCount;

	public WorldGenMinable(IBlockState state, int blockCount) {
		this.state = state;
		this.blockCount = blockCount;
	}

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos pos) {
		for (int i = 0; i < blockCount; i++) {
			if (world.func_180495_p(pos).func_177230_c() == Blocks.field_150348_b) {
				world.func_180501_a(pos, state, 2);
			}
			EnumFacing step = EnumFacing.func_82600_a(rand.nextInt(6));
			pos = pos.func_177982_a(step.func_82601_c(), step.func_96559_d(), step.func_82599_e());
		}
		return true;
	}
}
