// Stand-in for Minecraft's Block (obfuscated aji): a registry of blocks with light opacity, material and map colour.
package unnamed;

public class aji {
	public static final cw c = new cw();
	private final int opacity;
	private final awt material;
	private final awv mapColor;

	// The game's own blocks that this project looks up: id, name, material, light opacity, map colour.
	static {
		register(0, "minecraft:air", new aji(awt.a, 0, 0));
		register(1, "minecraft:stone", new aji(awt.e, 255, 0x707070));
		register(2, "minecraft:grass", new aji(awt.e, 255, 0xA0A0A0));
		register(3, "minecraft:dirt", new aji(awt.e, 255, 0x976D4D));
		register(8, "minecraft:flowing_water", new aji(awt.h, 3, 0xFFFFFF));
		register(9, "minecraft:water", new aji(awt.h, 3, 0xFFFFFF));
		register(10, "minecraft:flowing_lava", new aji(awt.i, 255, 0xFF0000));
		register(11, "minecraft:lava", new aji(awt.i, 255, 0xFF0000));
		register(12, "minecraft:sand", new aji(awt.e, 255, 0xF7E9A3));
		register(18, "minecraft:leaves", new aji(awt.j, 1, 0xA0A0A0));
		register(20, "minecraft:glass", new aji(awt.e, 0, 0xC0E0FF));
		register(30, "minecraft:web", new aji(awt.e, 1, 0xC7C7C7));
		register(31, "minecraft:tallgrass", new aji(awt.e, 0, 0xA0A0A0));
		register(36, "minecraft:piston_extension", new aji(awt.e, 0, 0x707070));
		register(55, "minecraft:redstone_wire", new aji(awt.e, 0, 0xFF0000));
		register(63, "minecraft:standing_sign", new aji(awt.e, 0, 0x8F7748));
		register(64, "minecraft:wooden_door", new aji(awt.e, 0, 0x8F7748));
		register(65, "minecraft:ladder", new aji(awt.e, 0, 0x8F7748));
		register(68, "minecraft:wall_sign", new aji(awt.e, 0, 0x8F7748));
		register(71, "minecraft:iron_door", new aji(awt.e, 0, 0xA7A7A7));
		register(77, "minecraft:stone_button", new aji(awt.e, 0, 0x707070));
		register(78, "minecraft:snow_layer", new aji(awt.y, 0, 0xFFFFFF));
		register(79, "minecraft:ice", new aji(awt.w, 3, 0xA0A0FF));
		register(83, "minecraft:reeds", new aji(awt.e, 0, 0xA0A0A0));
		register(85, "minecraft:fence", new aji(awt.e, 0, 0x8F7748));
		register(102, "minecraft:glass_pane", new alf(awt.e, 0, 0xC0E0FF));
		register(106, "minecraft:vine", new aji(awt.e, 0, 0xA0A0A0));
		register(107, "minecraft:fence_gate", new aji(awt.e, 0, 0x8F7748));
		register(111, "minecraft:waterlily", new aji(awt.e, 0, 0xA0A0A0));
		register(113, "minecraft:nether_brick_fence", new aji(awt.e, 0, 0x700200));
		register(139, "minecraft:cobblestone_wall", new aji(awt.e, 0, 0x707070));
		register(143, "minecraft:wooden_button", new aji(awt.e, 0, 0x8F7748));
		register(160, "minecraft:stained_glass_pane", new anq(awt.e, 0, 0xC0E0FF));
		register(161, "minecraft:leaves2", new aji(awt.j, 1, 0xA0A0A0));
		register(175, "minecraft:double_plant", new aji(awt.e, 0, 0xA0A0A0));
	}

	public aji(awt material, int opacity, int rgb) {
		this.material = material;
		this.opacity = opacity;
		this.mapColor = new awv(rgb);
	}

	private static aji register(int id, String name, aji block) {
		c.a(id, name, block);
		return block;
	}

	/** The block of an id; air for an unknown id. */
	public static aji e(int id) {
		Object block = c.a(id);
		return block != null ? (aji) block : (aji) c.a(0);
	}

	public int k() {
		return opacity;
	}

	public awt o() {
		return material;
	}

	/** The map colour for a metadata value. */
	public awv f(int meta) {
		// This stub returns the colour given at registration and ignores meta, while the game's
		// Block takes its map colour from the block's material.
		return mapColor;
	}
}
