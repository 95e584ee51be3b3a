// Stand-in for Minecraft's ItemArmor: an armour piece of a material; armorType 0 head, 1 chest, 2 legs, 3 feet.
package net.minecraft.item;

public class ItemArmor extends Item {
	/** Durability of each armour type, times the material's factor. */
	private static final int[] maxDamageArray = { 11, 16, 15, 13 };
	/** armorType */
	public final int field_77881_a;
	/** damageReduceAmount */
	public final int field_77879_b;
	/** renderIndex */
	public final int field_77880_c;
	private final ItemArmor.ArmorMaterial material;

	public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, int armorType) {
		this.material = material;
		this.field_77881_a = armorType;
		this.field_77880_c = renderIndex;
		this.field_77879_b = material.func_78044_b(armorType);
		func_77656_e(material.func_78046_a(armorType));
		this.field_77777_bU = 1;
	}

	/** getArmorMaterial */
	public ItemArmor.ArmorMaterial func_82812_d() {
		return material;
	}

	/** ItemArmor.ArmorMaterial: a class rather than an enum, so that Forge's EnumHelper can make new ones. */
	public static class ArmorMaterial {
		public static final ArmorMaterial IRON = new ArmorMaterial("iron", 15, new int[] { 2, 6, 5, 2 }, 9);
		private final String name;
		private final int maxDamageFactor;
		private final int[] damageReductionAmounts;
		private final int enchantability;

		public ArmorMaterial(String name, int maxDamageFactor, int[] damageReductionAmounts, int enchantability) {
			this.name = name;
			this.maxDamageFactor = maxDamageFactor;
			this.damageReductionAmounts = damageReductionAmounts;
			this.enchantability = enchantability;
		}

		/** getDurability */
		public int func_78046_a(int armorType) {
			return maxDamageArray[armorType] * maxDamageFactor;
		}

		/** getDamageReductionAmount */
		public int func_78044_b(int armorType) {
			return damageReductionAmounts[armorType];
		}

		/** getName: the texture name */
		public String func_179242_c() {
			return name;
		}
	}
}
