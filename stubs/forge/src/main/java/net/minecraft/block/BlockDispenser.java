// Stand-in for Minecraft 1.8's BlockDispenser: metadata holds the facing; a tick fires one stack through the
// behaviour registered for its item.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.BlockSourceImpl;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.dispenser.IPosition;
import net.minecraft.dispenser.PositionImpl;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.RegistryDefaulted;
import net.minecraft.world.World;

public class BlockDispenser extends BlockContainer {
	/** dispenseBehaviorRegistry */
	public static final RegistryDefaulted<Item, IBehaviorDispenseItem> field_149943_a = new RegistryDefaulted<Item, IBehaviorDispenseItem>(
			new BehaviorDefaultDispenseItem());

	public BlockDispenser() {
		super(Material.field_151576_e);
	}

	/** getFacing: the low three bits of the metadata */
	public static EnumFacing func_149937_b(int meta) {
		return EnumFacing.func_82600_a(meta & 7);
	}

	/** getDispensePosition: just outside the front face */
	public static IPosition func_149939_a(IBlockSource source) {
		EnumFacing facing = func_149937_b(source.func_82620_h());
		return new PositionImpl(source.func_82615_a() + 0.7D * facing.func_82601_c(),
				source.func_82617_b() + 0.7D * facing.func_96559_d(), source.func_82616_c() + 0.7D * facing.func_82599_e());
	}

	/** getBehavior */
	protected IBehaviorDispenseItem func_149940_a(ItemStack stack) {
		return field_149943_a.func_82594_a(stack.func_77973_b());
	}

	/** dispense: fires a stack from a random filled slot */
	protected void func_176439_d(World world, BlockPos pos) {
		BlockSourceImpl source = new BlockSourceImpl(world, pos);
		TileEntityDispenser dispenser = source.func_150835_j();
		int slot = dispenser == null ? -1 : dispenser.func_146017_i();
		if (slot >= 0) {
			ItemStack stack = dispenser.func_70301_a(slot);
			ItemStack left = func_149940_a(stack).func_82482_a(source, stack);
			dispenser.func_70299_a(slot, left.field_77994_a <= 0 ? null : left);
		}
	}

	/** updateTick: a powered dispenser fires on its scheduled tick (server side) */
	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
		if (!world.field_72995_K) {
			func_176439_d(world, pos);
		}
	}
}
