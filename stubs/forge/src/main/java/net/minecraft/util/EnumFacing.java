// Stand-in for Minecraft's EnumFacing: the six directions, by index, with their offsets.
package net.minecraft.util;

public enum EnumFacing {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private final int dx;
	private final int dy;
	private final int dz;

	EnumFacing(int dx, int dy, int dz) {
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}

	/** getFront */
	public static EnumFacing func_82600_a(int index) {
		return values()[Math.abs(index % values().length)];
	}

	/** getFrontOffsetX */
	public int func_82601_c() {
		return dx;
	}

	/** getFrontOffsetY */
	public int func_96559_d() {
		return dy;
	}

	/** getFrontOffsetZ */
	public int func_82599_e() {
		return dz;
	}
}
