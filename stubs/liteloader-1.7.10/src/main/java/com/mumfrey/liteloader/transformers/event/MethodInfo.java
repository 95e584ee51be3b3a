// Stand-in for LiteLoader's MethodInfo (1.7.10): a method named by owner class, name and, for an event's target,
// descriptor, all in the obfuscated names of the game this loader runs.
package com.mumfrey.liteloader.transformers.event;

import com.mumfrey.liteloader.core.runtime.Obf;

public class MethodInfo {
	public final String owner;
	public final String name;
	/** Null where only owner and name are given. */
	public final String desc;

	/** A game method: its owner and name from the table, its return and argument types as classes or table entries. */
	public MethodInfo(Obf owner, Obf method, Object returnType, Object... args) {
		this.owner = owner.names[2];
		this.name = method.names[2];
		StringBuilder desc = new StringBuilder("(");
		for (Object arg : args) {
			desc.append(descriptor(arg));
		}
		this.desc = desc.append(')').append(descriptor(returnType)).toString();
	}

	/** A listener: a public static method, found by name. */
	public MethodInfo(String ownerClass, String methodName) {
		this.owner = ownerClass;
		this.name = methodName;
		this.desc = null;
	}

	private static String descriptor(Object type) {
		if (type instanceof Obf) {
			return "L" + ((Obf) type).names[2] + ";";
		}
		Class<?> c = (Class<?>) type;
		if (c == void.class) {
			return "V";
		} else if (c == long.class) {
			return "J";
		} else if (c == boolean.class) {
			return "Z";
		} else if (c.isPrimitive()) {
			return c.getName().substring(0, 1).toUpperCase();
		}
		return "L" + c.getName().replace('.', '/') + ";";
	}

	@Override
	public String toString() {
		return owner + "." + name + (desc == null ? "" : desc);
	}
}
