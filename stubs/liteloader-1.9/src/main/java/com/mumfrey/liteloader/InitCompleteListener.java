// Stand-in for LiteLoader's InitCompleteListener: called once the game has started.
package com.mumfrey.liteloader;

import com.mumfrey.liteloader.core.LiteLoader;

import unnamed.bcf;

public interface InitCompleteListener extends Tickable {
	void onInitCompleted(bcf minecraft, LiteLoader loader);
}
