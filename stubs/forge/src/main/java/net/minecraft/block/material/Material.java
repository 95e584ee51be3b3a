// Stand-in for Minecraft's Material: only the members this project calls.
package net.minecraft.block.material;

public class Material {
	/** rock */
	public static final Material field_151576_e = new Material();
}
