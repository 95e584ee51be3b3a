// Stand-in for Minecraft's EnumParticleTypes: only the particles this project spawns.
package net.minecraft.util;

public enum EnumParticleTypes {
	FLAME
}
