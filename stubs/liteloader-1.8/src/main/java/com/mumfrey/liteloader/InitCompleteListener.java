// Stand-in for LiteLoader's InitCompleteListener interface (1.8, bsu = Minecraft).
package com.mumfrey.liteloader;

import com.mumfrey.liteloader.core.LiteLoader;

import unnamed.bsu;

public interface InitCompleteListener extends Tickable {
	/** Called once, when the game has started and its loop runs. */
	void onInitCompleted(bsu minecraft, LiteLoader loader);
}
