// Stand-in for Minecraft's BehaviorDefaultDispenseItem: throws one item of the stack out of the dispenser's front.
package net.minecraft.dispenser;

import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class BehaviorDefaultDispenseItem implements IBehaviorDispenseItem {
	@Override
	public final ItemStack func_82482_a(IBlockSource source, ItemStack stack) {
		return func_82487_b(source, stack);
	}

	/** dispenseStack */
	protected ItemStack func_82487_b(IBlockSource source, ItemStack stack) {
		EnumFacing facing = BlockDispenser.func_149937_b(source.func_82620_h());
		IPosition position = BlockDispenser.func_149939_a(source);
		func_82486_a(source.func_82618_k(), stack.func_77979_a(1), 6, facing, position);
		return stack;
	}

	/** doDispense: spawns the stack as an item entity at the position, moving away in the facing direction */
	public static void func_82486_a(World world, ItemStack stack, int speed, EnumFacing facing, IPosition position) {
		EntityItem item = new EntityItem(world, position.func_82615_a(), position.func_82617_b(),
				position.func_82616_c(), stack);
		double velocity = 0.1D + world.field_73012_v.nextDouble() * 0.1D;
		double spread = 0.0075D * speed;
		item.field_70159_w = facing.func_82601_c() * velocity + world.field_73012_v.nextGaussian() * spread;
		item.field_70181_x = 0.2D + world.field_73012_v.nextGaussian() * spread;
		item.field_70179_y = facing.func_82599_e() * velocity + world.field_73012_v.nextGaussian() * spread;
		world.func_72838_d(item);
	}
}
