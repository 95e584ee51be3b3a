// Stand-in for LiteLoader's InjectionPoint (1.7.10): where in a target method an event's call goes.
package com.mumfrey.liteloader.transformers.event;

public abstract class InjectionPoint {
	/**
	 * Whether this point is the place in a method that comes just before the call invoke (owner.name desc, as
	 * MethodInfo prints it), made with the string constant ldc; at the head of the method both are null.
	 */
	public abstract boolean find(String ldc, String invoke);
}
