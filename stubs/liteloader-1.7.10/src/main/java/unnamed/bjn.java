// Stand-in for Minecraft 1.7.10's ServerData (obfuscated bjn): the address of a server.
package unnamed;

public class bjn {
	/** The server address. */
	public String b;

	public bjn(String address) {
		this.b = address;
	}
}
