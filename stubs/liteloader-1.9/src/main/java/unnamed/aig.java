// Stand-in for Minecraft's block access (obfuscated aig): world height and the light at a block.
package unnamed;

public interface aig {
	/** Height of the world in blocks. */
	int o();

	/** Block light at pos. */
	int b(cj pos);

	/** Sky light at pos. */
	int c(cj pos);
}
