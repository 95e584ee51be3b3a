/*
 * Defines the clover item, which when used on the server becomes a random registered item or, 1
 * time in 40, spawns a creeper at the user's position. Its constructor registers the item and
 * links it to the dispenser behaviour.
 */
package clover.common.item;

import clover.MagicClover;
import clover.common.dispenser.BehaviorDispenseClover;
import clover.common.util.Registry;

import net.minecraft.block.BlockDispenser;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Clover extends Item {
	/**
	 * The behaviour is static, so one instance serves every clover the dispenser fires.
	 */
	private static final IBehaviorDispenseItem behavior = new BehaviorDispenseClover();

	public Clover() {
		GameRegistry.registerItem(this, "clover");
		func_77655_b("clover");
		func_77637_a(CreativeTabs.field_78039_h);

		// After this mapping, dispensers run the clover behaviour for this item instead of plain
		// ejection.
		BlockDispenser.field_149943_a.func_82595_a(this, behavior);
	}

	@Override
	public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player) {
		if (!world.field_72995_K) {
			// 1 in 40 chance to spawn a creeper instead of giving a random item
			if (MagicClover.rand.nextInt(40) == 0)
				ItemMonsterPlacer.func_77840_a(world, EntityList.func_75619_a(new EntityCreeper(world)), player.field_70165_t,
						player.field_70163_u, player.field_70161_v);
			else {
				player.func_71019_a(new ItemStack(Registry.getRandomItem(), 1, 0), true);
				// One clover is taken from the inventory rather than from the returned stack; the
				// creeper branch takes none.
				player.field_71071_by.func_146026_a(this);
			}
		}

		return item;
	}
}
