// Stand-in for Minecraft's EntityLivingBase: a living entity with potion effects and equipment (slot 0 the held
// item, 1-4 boots, legs, chest, helmet); only the members this project calls.
package net.minecraft.entity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	private final Map<Integer, PotionEffect> effects = new LinkedHashMap<Integer, PotionEffect>();
	protected final ItemStack[] equipment = new ItemStack[5];
	/** renderYawOffset */
	public float field_70761_aq;

	public EntityLivingBase(World world) {
		super(world);
	}

	/** addPotionEffect: a new effect replaces an older one of the same potion */
	public void func_70690_d(PotionEffect effect) {
		effects.put(effect.func_76456_a(), effect);
	}

	/** isPotionActive */
	public boolean func_70644_a(Potion potion) {
		return effects.containsKey(potion.field_76415_H);
	}

	/** getActivePotionEffect */
	public PotionEffect func_70660_b(Potion potion) {
		return effects.get(potion.field_76415_H);
	}

	/** isChild */
	public boolean func_70631_g_() {
		return false;
	}

	/** getEquipmentInSlot */
	public ItemStack func_71124_b(int slot) {
		return equipment[slot];
	}

	/** setCurrentItemOrArmor */
	public void func_70062_b(int slot, ItemStack stack) {
		equipment[slot] = stack;
	}

	/** onUpdate: the potion effects run down by one tick. */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		for (Iterator<PotionEffect> it = effects.values().iterator(); it.hasNext();) {
			if (!it.next().func_76455_a(this)) {
				it.remove();
			}
		}
	}
}
