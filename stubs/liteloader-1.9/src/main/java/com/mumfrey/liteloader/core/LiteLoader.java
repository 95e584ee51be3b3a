// Stand-in for LiteLoader's core: the loaded mods and the client permissions manager.
package com.mumfrey.liteloader.core;

import java.util.ArrayList;
import java.util.List;

import com.mumfrey.liteloader.LiteMod;
import com.mumfrey.liteloader.permissions.PermissionsManagerClient;

public class LiteLoader {
	private static LiteLoader instance;
	private static final PermissionsManagerClient permissionsManager = new PermissionsManagerClient();
	public final List<LiteMod> mods = new ArrayList<LiteMod>();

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
