// Stand-in for Minecraft's SPacketJoinGame (obfuscated gs): the dimension the player joins.
package unnamed;

public class gs {
	public final int dimension;

	public gs(int dimension) {
		this.dimension = dimension;
	}
}
