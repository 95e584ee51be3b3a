// Stand-in for Minecraft's ItemArmor: an armour piece of a material for one slot (armorType 0 helmet, 1 chest,
// 2 legs, 3 boots).
package net.minecraft.item;

public class ItemArmor extends Item {
	/** The durability of each armour type per point of the material's durability factor. */
	private static final int[] MAX_DAMAGE = { 11, 16, 15, 13 };

	/** armorType */
	public final int field_77881_a;
	/** damageReduceAmount */
	public final int field_77879_b;
	/** material */
	private final ItemArmor.ArmorMaterial field_77878_bZ;

	public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, int armorType) {
		this.field_77878_bZ = material;
		this.field_77881_a = armorType;
		this.field_77879_b = material.func_78044_b(armorType);
		func_77656_e(material.func_78046_a(armorType));
	}

	/** getArmorMaterial */
	public ItemArmor.ArmorMaterial func_82812_d() {
		return field_77878_bZ;
	}

	@Override
	public int func_77619_b() {
		return field_77878_bZ.func_78045_a();
	}

	/** Stand-in for ItemArmor.ArmorMaterial: a class, not an enum, so that EnumHelper can add materials. */
	public static class ArmorMaterial {
		public static final ArmorMaterial IRON = new ArmorMaterial("IRON", "iron", 15, new int[] { 2, 6, 5, 2 }, 9);
		private final String name;
		private final int durability;
		private final int[] reductionAmounts;
		private final int enchantability;

		public ArmorMaterial(String name, String textureName, int durability, int[] reductionAmounts, int enchantability) {
			this.name = name;
			this.durability = durability;
			this.reductionAmounts = reductionAmounts;
			this.enchantability = enchantability;
		}

		/** getDurability of one armour type */
		public int func_78046_a(int armorType) {
			return MAX_DAMAGE[armorType] * durability;
		}

		/** getDamageReductionAmount */
		public int func_78044_b(int armorType) {
			return reductionAmounts[armorType];
		}

		/** getEnchantability */
		public int func_78045_a() {
			return enchantability;
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
