/*
 * Armour item for the reinforced emerald set. The constructor passes unlocalizedName and
 * emeraldobsidianmod.tabCustom to two inherited setters. getArmorTexture picks one of two layer
 * textures by item, and func_82789_a accepts stacks of Items.field_151166_bC before deferring to
 * super. getArmorModel picks a proxy model by armour type and hands it, together with the wearer
 * and slot, to ArmorObsidianFull.fitArmorModel.
 */
package com.ixrirex.emeraldobsidianmod.items;

import com.ixrirex.emeraldobsidianmod.ModItems;
import com.ixrirex.emeraldobsidianmod.emeraldobsidianmod;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ArmorEmeraldFull extends ItemArmor
{
	public ArmorEmeraldFull(ArmorMaterial material, int renderIndex, int armorType, String unlocalizedName)
	{
		super(material, renderIndex, armorType);
		this.func_77655_b(unlocalizedName);
		this.func_77637_a(emeraldobsidianmod.tabCustom);
	}

	@Override
	public String getArmorTexture(ItemStack itemstack, Entity entity, int slot, String type)
	{
		// Helmet, chest and boots share layer 1, and the legs use layer 2. Any other item gets
		// null.
		if (itemstack.func_77973_b() == ModItems.emeraldhelmetfull || itemstack.func_77973_b() == ModItems.emeraldchestfull || itemstack.func_77973_b() == ModItems.emeraldbootsfull)
		{
			return "emeraldobsidianmod:textures/models/armor/armormodel_layer_1.png";
		}
		if (itemstack.func_77973_b() == ModItems.emeraldlegsfull)
		{
			return "emeraldobsidianmod:textures/models/armor/armormodel_layer_2.png";
		}
		else
		{
			return null;
		}
	}

	@Override
	public boolean func_82789_a(ItemStack item, ItemStack itemstack)
	{
		if (Items.field_151166_bC == itemstack.func_77973_b()) return true;
		return super.func_82789_a(item, itemstack);
	}

	@Override
	public EnumRarity func_77613_e(ItemStack stack)
	{
		return EnumRarity.UNCOMMON;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot) {
		ModelBiped armorModel = new ModelBiped();

		// Without a stack of this class, the plain new ModelBiped is passed on. Types 1 and 3 use
		// proxy model 2 and every other type uses model 3. For example, the legs with
		// field_77881_a 2 get model 3.
		if (itemStack != null && itemStack.func_77973_b() instanceof ArmorEmeraldFull) {
			int type = ((ItemArmor) itemStack.func_77973_b()).field_77881_a;
			if (type != 1 && type != 3) {
				armorModel = emeraldobsidianmod.proxy.getArmorModel(3);
			} else {
				armorModel = emeraldobsidianmod.proxy.getArmorModel(2);
			}
		}
		return ArmorObsidianFull.fitArmorModel(armorModel, entityLiving, itemStack, armorSlot);
	}
}
