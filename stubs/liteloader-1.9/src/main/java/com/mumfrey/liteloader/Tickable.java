// Stand-in for LiteLoader's Tickable: called each frame.
package com.mumfrey.liteloader;

import unnamed.bcf;

public interface Tickable extends LiteMod {
	void onTick(bcf minecraft, float partialTicks, boolean inGame, boolean clock);
}
