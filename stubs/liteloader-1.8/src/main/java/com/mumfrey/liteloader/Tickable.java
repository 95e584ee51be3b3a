// Stand-in for LiteLoader's Tickable interface (1.8, bsu = Minecraft).
package com.mumfrey.liteloader;

import unnamed.bsu;

public interface Tickable extends LiteMod {
	/** Called every frame; clock is true on the frames where a game tick ran. */
	void onTick(bsu minecraft, float partialTicks, boolean inGame, boolean clock);
}
