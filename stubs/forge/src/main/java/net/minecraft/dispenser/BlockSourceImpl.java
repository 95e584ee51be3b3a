// Stand-in for Minecraft's BlockSourceImpl: a block of a world, seen from its centre.
package net.minecraft.dispenser;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockSourceImpl implements IBlockSource {
	private final World world;
	private final BlockPos pos;

	public BlockSourceImpl(World world, BlockPos pos) {
		this.world = world;
		this.pos = pos;
	}

	@Override
	public World func_82618_k() {
		return world;
	}

	@Override
	public double func_82615_a() {
		return pos.func_177958_n() + 0.5D;
	}

	@Override
	public double func_82617_b() {
		return pos.func_177956_o() + 0.5D;
	}

	@Override
	public double func_82616_c() {
		return pos.func_177952_p() + 0.5D;
	}

	@Override
	public int func_82620_h() {
		return world.func_180495_p(pos).func_177230_c().func_176201_c(world.func_180495_p(pos));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends TileEntity> T func_150835_j() {
		return (T) world.func_175625_s(pos);
	}
}
