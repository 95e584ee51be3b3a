// Stand-in for Minecraft's client network handler (obfuscated bjb): keeps the packets sent, there is no server.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bjb {
	public final List<Object> sent = new ArrayList<Object>();

	public void a(iz packet) {
		sent.add(packet);
	}
}
