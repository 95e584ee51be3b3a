// Stand-in for Minecraft's IPosition: a point in the world.
package net.minecraft.dispenser;

public interface IPosition {
	/** getX */
	double func_82615_a();

	/** getY */
	double func_82617_b();

	/** getZ */
	double func_82616_c();
}
