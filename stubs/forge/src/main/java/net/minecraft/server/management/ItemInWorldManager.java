// Stand-in for Minecraft 1.8's ItemInWorldManager: a player's block breaking on the server; only a harvest.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class ItemInWorldManager {
	/** theWorld */
	public World field_73092_a;
	/** thisPlayerMP */
	public EntityPlayer field_73090_b;

	public ItemInWorldManager(World world) {
		this.field_73092_a = world;
	}

	/** tryHarvestBlock: the block hears of the harvest, goes, and drops its items */
	public boolean func_180237_b(BlockPos pos) {
		IBlockState state = field_73092_a.func_180495_p(pos);
		Block block = state.func_177230_c();
		block.func_176208_a(field_73092_a, pos, state, field_73090_b);
		boolean removed = field_73092_a.func_175698_g(pos);
		if (removed) {
			block.func_176226_b(field_73092_a, pos, state, 0);
		}
		return removed;
	}
}
