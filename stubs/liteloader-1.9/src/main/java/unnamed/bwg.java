// Stand-in for Minecraft's client world (obfuscated bwg).
package unnamed;

public class bwg extends aht {
	public bwg(WorldProvider provider) {
		super(provider);
	}
}
