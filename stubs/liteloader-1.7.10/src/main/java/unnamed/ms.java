// Stand-in for the world's terrain type (obfuscated ms): hands out the chunk generator for a provider.
package unnamed;

public class ms {
	private final aqc generator;

	public ms(aqc generator) {
		this.generator = generator;
	}

	public aqc a(aqo provider) {
		return generator;
	}
}
