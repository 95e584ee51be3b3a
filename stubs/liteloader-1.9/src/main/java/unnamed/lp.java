// Stand-in for Minecraft's WorldServer (obfuscated lp): a world with a save handler and world info.
package unnamed;

public class lp extends aht {
	private final SaveHandler saveHandler;
	private final WorldInfo info = new WorldInfo();

	public lp(WorldProvider provider, SaveHandler saveHandler) {
		super(provider);
		this.saveHandler = saveHandler;
	}

	public SaveHandler S() {
		return saveHandler;
	}

	public WorldInfo T() {
		return info;
	}
}
