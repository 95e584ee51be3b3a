// Stand-in for LiteLoader's ShutdownListener: called when the game closes.
package com.mumfrey.liteloader;

public interface ShutdownListener extends LiteMod {
	void onShutDown();
}
