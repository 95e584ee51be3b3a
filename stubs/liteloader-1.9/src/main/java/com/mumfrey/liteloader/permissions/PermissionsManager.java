// Stand-in for LiteLoader's PermissionsManager.
package com.mumfrey.liteloader.permissions;

import com.mumfrey.liteloader.Permissible;

public interface PermissionsManager {
	Permissions getPermissions(Permissible mod);
}
