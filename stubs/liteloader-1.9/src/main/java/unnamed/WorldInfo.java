// Stand-in for Minecraft's WorldInfo (its obfuscated name is never spelled by the parts): whether commands are allowed.
package unnamed;

public class WorldInfo {
	public boolean commandsAllowed;

	public boolean u() {
		return commandsAllowed;
	}
}
