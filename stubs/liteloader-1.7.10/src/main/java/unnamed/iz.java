// Stand-in for Minecraft's custom payload packet (obfuscated iz): a channel name and its data.
package unnamed;

import io.netty.buffer.ByteBuf;

public class iz {
	public final String channel;
	public final ByteBuf data;

	public iz(String channel, ByteBuf data) {
		this.channel = channel;
		this.data = data;
	}
}
