// Stand-in for Minecraft's IChunkProvider (obfuscated aqc): makes a chunk at chunk coordinates.
package unnamed;

public interface aqc {
	apx a(ahb world, int x, int z);
}
