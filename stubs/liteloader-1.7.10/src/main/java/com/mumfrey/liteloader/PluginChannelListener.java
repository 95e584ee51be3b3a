// Stand-in for LiteLoader's PluginChannelListener (1.7.10): a mod that receives the custom payloads of its channels.
package com.mumfrey.liteloader;

import io.netty.buffer.ByteBuf;

import java.util.List;

public interface PluginChannelListener extends LiteMod {
	/** The channels the mod listens on. */
	List<String> getChannels();

	/** A payload arrived on one of the mod's channels. */
	void onCustomPayload(String channel, ByteBuf data);
}
