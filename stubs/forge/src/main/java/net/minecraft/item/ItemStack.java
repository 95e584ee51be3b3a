// Stand-in for Minecraft's ItemStack: item, size and damage; only the members this project calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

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

	/** splitStack: takes up to amount items off this stack into a new one */
	public ItemStack func_77979_a(int amount) {
		int n = Math.min(amount, field_77994_a);
		field_77994_a -= n;
		return new ItemStack(item, n, damage);
	}

	/** damageItem: wears a damageable item, unless a creative player uses it; a worn-out stack loses one item */
	public void func_77972_a(int amount, EntityLivingBase entity) {
		if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) {
			return;
		}
		if (item.func_77645_m()) {
			damage += amount;
			if (damage > item.func_77612_l()) {
				field_77994_a = Math.max(field_77994_a - 1, 0);
				damage = 0;
			}
		}
	}

	/** useItemRightClick */
	public ItemStack func_77957_a(World world, EntityPlayer player) {
		return item.func_77659_a(this, world, player);
	}

	/** updateAnimation: the per-tick update of a carried stack */
	public void func_77945_a(World world, Entity entity, int slot, boolean selected) {
		item.func_77663_a(this, world, entity, slot, selected);
	}

	@Override
	public String toString() {
		return field_77994_a + "x" + item.func_77658_a() + "@" + damage;
	}
}
