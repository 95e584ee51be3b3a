/*
 * Dispenses clovers: on the server each firing either spawns a creeper in front of the dispenser
 * (1 time in 45) or ejects one random registry item and uses up one clover.
 */
package clover.common.dispenser;

import clover.MagicClover;
import clover.common.util.Registry;

import net.minecraft.block.BlockDispenser;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.dispenser.IPosition;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class BehaviorDispenseClover extends BehaviorDefaultDispenseItem {
	@Override
	protected ItemStack func_82487_b(IBlockSource source, ItemStack item) {
		// Facing comes from the dispenser's block metadata, and position is the point just in
		// front of its face; both the spawn and the ejection use them.
		EnumFacing facing = BlockDispenser.func_149937_b(source.func_82620_h());
		IPosition position = BlockDispenser.func_149939_a(source);
		World world = source.func_82618_k();

		// On the client the default behaviour runs instead, so the random roll and the spawning
		// happen only on the server.
		if (!world.field_72995_K) {
			// 1 in 45 chance to spawn a creeper instead of dispensing a random item
			if (MagicClover.rand.nextInt(45) == 0)
				ItemMonsterPlacer.func_77840_a(world, EntityList.func_75619_a(new EntityCreeper(world)),
						position.func_82615_a(), position.func_82617_b(), position.func_82616_c());
			else {
				func_82486_a(world, new ItemStack(Registry.getRandomItem(), 1, 0), 0, facing, position);
				// Only this branch shrinks the stack; a creeper spawn leaves the clover count as
				// it was.
				item.field_77994_a--;
			}
		} else
			super.func_82487_b(source, item);

		return item;
	}
}
