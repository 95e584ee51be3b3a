// Stand-in for LiteLoader's Permissible: a mod whose features the server may allow or deny.
package com.mumfrey.liteloader;

import com.mumfrey.liteloader.permissions.PermissionsManager;
import com.mumfrey.liteloader.permissions.PermissionsManagerClient;

public interface Permissible extends LiteMod {
	String getPermissibleModName();

	float getPermissibleModVersion();

	void registerPermissions(PermissionsManagerClient permissionsManager);

	void onPermissionsCleared(PermissionsManager manager);

	void onPermissionsChanged(PermissionsManager manager);
}
