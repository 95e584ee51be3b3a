// Stand-in for LiteLoader's InitCompleteListener (1.7.10): a mod told once when the game's init is done.
package com.mumfrey.liteloader;

import com.mumfrey.liteloader.core.LiteLoader;

import unnamed.bao;

public interface InitCompleteListener extends Tickable {
	void onInitCompleted(bao minecraft, LiteLoader loader);
}
