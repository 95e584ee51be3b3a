// Stand-in for Minecraft's Block: only the members this project calls.
package net.minecraft.block;

public class Block {
	private String unlocalizedName;

	/** setUnlocalizedName */
	public Block func_149663_c(String name) {
		this.unlocalizedName = name;
		return this;
	}

	/** getUnlocalizedName */
	public String func_149739_a() {
		return "tile." + unlocalizedName;
	}

	@Override
	public String toString() {
		return func_149739_a();
	}
}
