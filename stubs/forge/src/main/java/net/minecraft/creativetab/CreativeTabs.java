// Stand-in for Minecraft's CreativeTabs: a tab of the creative inventory with an icon item; every tab made is listed.
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
	/** creativeTabArray */
	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
	private final String label;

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
}
