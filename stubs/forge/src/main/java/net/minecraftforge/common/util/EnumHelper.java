// Stand-in for Forge's EnumHelper: makes new tool and armour materials at run time.
package net.minecraftforge.common.util;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

/**
 * Makes plain objects, whereas Forge adds new constants to the enums.
 */
public class EnumHelper {
	public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency,
			float damage, int enchantability) {
		return new Item.ToolMaterial(name, harvestLevel, maxUses, efficiency, damage, enchantability);
	}

	public static ItemArmor.ArmorMaterial addArmorMaterial(String name, String textureName, int durability,
			int[] reductionAmounts, int enchantability) {
		return new ItemArmor.ArmorMaterial(name, textureName, durability, reductionAmounts, enchantability);
	}
}
