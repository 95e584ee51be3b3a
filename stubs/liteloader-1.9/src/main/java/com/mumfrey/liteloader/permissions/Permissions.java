// Stand-in for LiteLoader's Permissions: what the server granted.
package com.mumfrey.liteloader.permissions;

public interface Permissions {
	boolean getHasPermission(String permission);
}
