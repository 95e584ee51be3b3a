// Stand-in for Minecraft 1.7.10's Minecraft (obfuscated bao): only the members this project calls.
package unnamed;

public class bao {
	/** The game settings. */
	public bbj u = new bbj();
	/** The player; null until one is in a world. */
	public blk h;
	/** The world renderer. */
	public bma g = new bma();
	/** The entity renderer, which draws each frame. */
	public blt p = new blt(this);
}
