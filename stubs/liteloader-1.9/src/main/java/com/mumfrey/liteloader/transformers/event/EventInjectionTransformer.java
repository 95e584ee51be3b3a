// Stand-in for LiteLoader's event injection transformer: a mod's subclass, named in litemod.json, adds listeners to
// a game method in addEvents(). The real one injects the calls into the method's bytecode; here the stand-in game
// method calls fire() in place, which calls each listener (a static method taking EventInfo and the method's args).
package com.mumfrey.liteloader.transformers.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class EventInjectionTransformer {
	private static final Map<String, List<Method>> listeners = new HashMap<String, List<Method>>();

	/** Called once by the loader. */
	public final void register() {
		addEvents();
	}

	protected abstract void addEvents();

	/** Adds a listener to a game method ("class.method" in the game's names). */
	protected void addEvent(String target, String listenerClass, String listenerMethod) {
		try {
			for (Method m : Class.forName(listenerClass).getMethods()) {
				if (m.getName().equals(listenerMethod) && m.getParameterTypes().length > 0
						&& m.getParameterTypes()[0] == EventInfo.class) {
					List<Method> list = listeners.get(target);
					if (list == null) {
						list = new ArrayList<Method>();
						listeners.put(target, list);
					}
					list.add(m);
					System.out.println("[loader] event " + target + " -> " + listenerClass + "." + listenerMethod);
				}
			}
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(listenerClass, e);
		}
	}

	/** Calls the listeners of a game method. */
	public static void fire(String target, EventInfo<?> info, Object... args) {
		List<Method> list = listeners.get(target);
		if (list == null) {
			return;
		}
		Object[] all = new Object[args.length + 1];
		all[0] = info;
		System.arraycopy(args, 0, all, 1, args.length);
		for (Method m : list) {
			try {
				m.invoke(null, all);
			} catch (Exception e) {
				throw new RuntimeException("event listener " + m + " failed", e);
			}
		}
	}
}
