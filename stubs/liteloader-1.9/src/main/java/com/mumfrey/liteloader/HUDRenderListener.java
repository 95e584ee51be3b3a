// Stand-in for LiteLoader's HUDRenderListener: called before and after the HUD is drawn.
package com.mumfrey.liteloader;

public interface HUDRenderListener extends LiteMod {
	void onPreRenderHUD(int screenWidth, int screenHeight);

	void onPostRenderHUD(int screenWidth, int screenHeight);
}
