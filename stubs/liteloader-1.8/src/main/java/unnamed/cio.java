// Stand-in for Minecraft's EntityPlayerSP (obfuscated cio, game 1.8): the local player.
package unnamed;

public class cio extends cil {
	public cio(bjb world, String name) {
		super(world, name);
	}
}
