// Stand-in for LiteLoader's ChatListener interface (1.8, ho = chat component).
package com.mumfrey.liteloader;

import unnamed.ho;

public interface ChatListener extends LiteMod {
	/** Called for each chat line received; message is the line's formatted text. */
	void onChat(ho chat, String message);
}
