// Stand-in for Minecraft's IChunkProvider: handed to world generators; the stand-in world keeps no chunks.
package net.minecraft.world.chunk;

public interface IChunkProvider {
}
