// Stand-in for Minecraft's ServerData (obfuscated bkx): the server's name and address.
package unnamed;

public class bkx {
	public String a;
	public String b;

	public bkx(String name, String address) {
		this.a = name;
		this.b = address;
	}
}
