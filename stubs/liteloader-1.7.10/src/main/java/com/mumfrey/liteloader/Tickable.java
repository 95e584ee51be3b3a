// Stand-in for LiteLoader's Tickable (1.7.10): a mod called every frame.
package com.mumfrey.liteloader;

import unnamed.bao;

public interface Tickable extends LiteMod {
	/** Called every frame; clock is true only on frames where a game tick passed. */
	void onTick(bao minecraft, float partialTicks, boolean inGame, boolean clock);
}
