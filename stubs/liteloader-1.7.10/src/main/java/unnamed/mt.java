// Stand-in for Minecraft's WorldServer (obfuscated mt): a server world with its chunk generator.
package unnamed;

public class mt extends ahb {
	private final ms type;

	public mt(aqo provider, aqc generator) {
		super(provider);
		this.type = new ms(generator);
	}

	public ms M() {
		return type;
	}
}
