// Stand-in for Minecraft's CreativeTabs: a tab of the creative inventory with an icon item; every tab made is listed.
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public abstract class CreativeTabs {
	/** creativeTabArray */
	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
	/** tabBlock */
	public static final CreativeTabs field_78030_b = new CreativeTabs("buildingBlocks") {
		public Item func_78016_d() {
			return Item.func_150898_a(Blocks.field_150347_e);
		}
	};
	/** tabTools */
	public static final CreativeTabs field_78040_i = new CreativeTabs("tools") {
		public Item func_78016_d() {
			return Items.field_151042_j;
		}
	};
	/** tabCombat */
	public static final CreativeTabs field_78037_j = new CreativeTabs("combat") {
		public Item func_78016_d() {
			return Items.field_151028_Y;
		}
	};
	/** tabMaterials */
	public static final CreativeTabs field_78035_l = new CreativeTabs("materials") {
		public Item func_78016_d() {
			return Items.field_151055_y;
		}
	};
	/** tabFood */
	public static final CreativeTabs field_78039_h = new CreativeTabs("food") {
		public Item func_78016_d() {
			return Items.field_151166_bC;
		}
	};
	private final String label;

	/**
	 * Minecraft's tabs take an index and fill a fixed-size array; here each tab made is appended,
	 * so the array grows by one per tab.
	 */
	public CreativeTabs(String label) {
		this.label = label;
		field_78032_a = Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
		field_78032_a[field_78032_a.length - 1] = this;
	}

	/** getTabLabel */
	public String func_78013_b() {
		return label;
	}

	/** getTabIconItem */
	public abstract Item func_78016_d();

	@Override
	public String toString() {
		return label;
	}
}
