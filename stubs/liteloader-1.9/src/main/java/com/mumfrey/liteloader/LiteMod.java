// Stand-in for LiteLoader's LiteMod: the base of every mod interface.
package com.mumfrey.liteloader;

import java.io.File;

public interface LiteMod {
	String getName();

	String getVersion();

	void init(File configPath);

	void upgradeSettings(String version, File configPath, File oldConfigPath);
}
