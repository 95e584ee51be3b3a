// Stand-in for LiteLoader's ModUtilities (1.7.10): registers an entity renderer with the game's render manager.
package com.mumfrey.liteloader.util;

import unnamed.bnn;
import unnamed.bno;
import unnamed.sa;

public final class ModUtilities {
	private ModUtilities() {
	}

	public static void addRenderer(Class<? extends sa> entityClass, bno renderer) {
		bnn.a.renderers.put(entityClass, renderer);
		renderer.b = bnn.a;
	}
}
