// Stand-in for LiteLoader's PostRenderListener: called after the entities and after the world are drawn.
package com.mumfrey.liteloader;

public interface PostRenderListener extends LiteMod {
	void onPostRenderEntities(float partialTicks);

	void onPostRender(float partialTicks);
}
