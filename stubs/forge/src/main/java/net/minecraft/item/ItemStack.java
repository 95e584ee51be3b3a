// Stand-in for Minecraft's ItemStack: item, size and damage; only the members this project calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public final class ItemStack {
	/** stackSize */
	public int field_77994_a;
	private final Item item;
	private int damage;

	public ItemStack(Block block) {
		this(Item.func_150898_a(block), 1, 0);
	}

	public ItemStack(Item item) {
		this(item, 1, 0);
	}

	public ItemStack(Item item, int size, int damage) {
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage;
	}

	/** getItem */
	public Item func_77973_b() {
		return item;
	}

	/** getItemDamage */
	public int func_77960_j() {
		return damage;
	}

	/** copy */
	public ItemStack func_77946_l() {
		return new ItemStack(item, field_77994_a, damage);
	}

	/** getItemUseAction */
	public EnumAction func_77975_n() {
		return item.func_77661_b(this);
	}

	/** hitEntity: the player hit a living entity with this stack. */
	public void func_77961_a(EntityLivingBase target, EntityPlayer attacker) {
		item.func_77644_a(this, target, attacker);
	}

	@Override
	public String toString() {
		return field_77994_a + "x" + item.func_77658_a() + "@" + damage;
	}
}
