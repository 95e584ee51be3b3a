// Stand-in for Minecraft's WorldChunkManager (obfuscated ahv): the biome source a chunk reads biomes through.
package unnamed;

public class ahv {
}
