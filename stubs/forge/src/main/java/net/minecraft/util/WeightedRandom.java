// Stand-in for Minecraft's WeightedRandom: entries drawn by weight.
package net.minecraft.util;

public class WeightedRandom {
	public static class Item {
		/** itemWeight */
		public int field_76292_a;

		public Item(int weight) {
			this.field_76292_a = weight;
		}
	}
}
