// Stand-in for LiteLoader's client permissions manager: the mods and the permissions they registered, and the
// permissions the server sent ("mod.<mod>.<permission>" nodes; a node the server did not send is allowed).
package com.mumfrey.liteloader.permissions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.mumfrey.liteloader.Permissible;

public class PermissionsManagerClient implements PermissionsManager {
	/** Mods by name. */
	private final Map<String, Permissible> registeredMods = new LinkedHashMap<String, Permissible>();
	/** The permissions each mod registered. */
	private final Map<Permissible, Set<String>> registeredPermissions = new HashMap<Permissible, Set<String>>();
	/** The nodes the server sent. */
	private final Map<String, Boolean> serverPermissions = new HashMap<String, Boolean>();

	public void registerPermissible(Permissible mod) {
		registeredMods.put(mod.getPermissibleModName(), mod);
		mod.registerPermissions(this);
	}

	public void registerModPermission(Permissible mod, String permission) {
		Set<String> set = registeredPermissions.get(mod);
		if (set == null) {
			set = new HashSet<String>();
			registeredPermissions.put(mod, set);
		}
		set.add(permission);
	}

	public Set<String> getRegisteredPermissions(Permissible mod) {
		Set<String> set = registeredPermissions.get(mod);
		return set == null ? new HashSet<String>() : set;
	}

	private static String node(Permissible mod, String permission) {
		return "mod." + mod.getPermissibleModName() + "." + permission;
	}

	public boolean getModPermission(Permissible mod, String permission) {
		return getPermissions(mod).getHasPermission(node(mod, permission));
	}

	public Permissions getPermissions(Permissible mod) {
		return new Permissions() {
			public boolean getHasPermission(String permission) {
				Boolean value = serverPermissions.get(permission);
				return value == null || value;
			}
		};
	}

	/** The server sent its permissions: every registered mod is told. */
	public void onServerPermissions(Map<String, Boolean> permissions) {
		serverPermissions.clear();
		serverPermissions.putAll(permissions);
		for (Permissible mod : registeredMods.values()) {
			mod.onPermissionsChanged(this);
		}
	}

	/** The permissions were cleared (the player left): every registered mod is told. */
	public void clear() {
		serverPermissions.clear();
		for (Permissible mod : registeredMods.values()) {
			mod.onPermissionsCleared(this);
		}
	}
}
