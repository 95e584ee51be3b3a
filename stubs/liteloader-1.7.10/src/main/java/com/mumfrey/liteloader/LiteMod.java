// Stand-in for LiteLoader's LiteMod (1.7.10): the interface every mod's LiteMod* class implements.
package com.mumfrey.liteloader;

import java.io.File;

public interface LiteMod {
	String getName();

	String getVersion();

	/** Called once, after the mod is created, with the loader's config folder. */
	void init(File configPath);

	/** Called when the mod's version differs from the one last run. */
	void upgradeSettings(String version, File configPath, File oldConfigPath);
}
