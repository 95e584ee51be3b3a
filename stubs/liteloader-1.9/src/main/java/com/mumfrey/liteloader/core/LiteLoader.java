// Stand-in for LiteLoader's core: the instance handed to mods, and the client permissions manager.
package com.mumfrey.liteloader.core;

import com.mumfrey.liteloader.permissions.PermissionsManagerClient;

public class LiteLoader {
	private static LiteLoader instance;
	private static final PermissionsManagerClient permissionsManager = new PermissionsManagerClient();

	public static LiteLoader getInstance() {
		if (instance == null) {
			instance = new LiteLoader();
		}
		return instance;
	}

	public static PermissionsManagerClient getClientPermissionsManager() {
		return permissionsManager;
	}
}
