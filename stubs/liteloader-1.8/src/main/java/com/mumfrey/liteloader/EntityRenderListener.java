// Stand-in for LiteLoader's EntityRenderListener interface (1.8, cpu = Render, wv = Entity).
package com.mumfrey.liteloader;

import unnamed.cpu;
import unnamed.wv;

public interface EntityRenderListener extends LiteMod {
	/** Called just before an entity is drawn, at its position relative to the camera. */
	void onRenderEntity(cpu render, wv entity, double xPos, double yPos, double zPos, float yaw, float partialTicks);

	/** Called just after an entity is drawn. */
	void onPostRenderEntity(cpu render, wv entity, double xPos, double yPos, double zPos, float yaw, float partialTicks);
}
