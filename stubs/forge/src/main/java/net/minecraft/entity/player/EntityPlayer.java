// Stand-in for Minecraft's EntityPlayer: only the members this project calls.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	/** capabilities */
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	/** inventory */
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);

	public EntityPlayer(World world) {
		super(world);
	}

	/** onUpdate: ticks the inventory, the held and carried items and the worn armour */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		field_71071_by.func_70429_k();
	}

	/** dropPlayerItemWithRandomChoice: throws the stack into the world at the player */
	public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, stack);
		field_70170_p.func_72838_d(item);
		return item;
	}
}
