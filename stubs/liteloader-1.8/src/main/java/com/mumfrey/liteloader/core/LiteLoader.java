// Stand-in for LiteLoader's core LiteLoader class (1.8): handed to mods in onInitCompleted; holds the loaded mods.
package com.mumfrey.liteloader.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mumfrey.liteloader.LiteMod;

public final class LiteLoader {
	private final List<LiteMod> mods = new ArrayList<LiteMod>();

	public LiteLoader(List<LiteMod> mods) {
		this.mods.addAll(mods);
	}

	public List<LiteMod> getLoadedMods() {
		return Collections.unmodifiableList(this.mods);
	}
}
