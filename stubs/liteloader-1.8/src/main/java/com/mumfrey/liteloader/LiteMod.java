// Stand-in for LiteLoader's LiteMod interface (1.8): the calls every mod answers.
package com.mumfrey.liteloader;

import java.io.File;

public interface LiteMod {
	String getName();

	String getVersion();

	/** Called once, after the mod is created. */
	void init(File configPath);

	/** Called when the mod's version differs from the one that last ran. */
	void upgradeSettings(String version, File configPath, File oldConfigPath);
}
