// Stand-in for LiteLoader's Event (1.7.10): a named event and its listeners, the public static methods that take
// the EventInfo and then the target method's arguments.
package com.mumfrey.liteloader.transformers.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one Event per name in a static map, where the first call's cancellable flag stands; call
 * finds each listener reflectively, by name, parameter count and a leading EventInfo parameter
 * rather than by full descriptor, and runs the listeners in the order they were added.
 */
public class Event {
	private static final Map<String, Event> events = new HashMap<String, Event>();

	private final String name;
	private final boolean cancellable;
	final List<MethodInfo> listeners = new ArrayList<MethodInfo>();

	private Event(String name, boolean cancellable) {
		this.name = name;
		this.cancellable = cancellable;
	}

	public static Event getOrCreate(String name, boolean cancellable) {
		Event event = events.get(name);
		if (event == null) {
			event = new Event(name, cancellable);
			events.put(name, event);
		}
		return event;
	}

	public Event addListener(MethodInfo listener) {
		listeners.add(listener);
		return this;
	}

	/** What the code injected for this event does: calls each listener in turn; true when the event was cancelled. */
	boolean call(Object... args) {
		EventInfo<Object> info = new EventInfo<Object>(name, cancellable);
		for (MethodInfo listener : listeners) {
			Object[] params = new Object[args.length + 1];
			params[0] = info;
			System.arraycopy(args, 0, params, 1, args.length);
			try {
				listenerMethod(listener, params.length).invoke(null, params);
			} catch (InvocationTargetException e) {
				throw new RuntimeException("listener " + listener + " of event " + name + " failed", e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException("listener " + listener + " of event " + name + " cannot be called", e);
			}
		}
		return info.isCancelled();
	}

	private static Method listenerMethod(MethodInfo listener, int paramCount) throws ReflectiveOperationException {
		for (Method m : Class.forName(listener.owner).getMethods()) {
			if (m.getName().equals(listener.name) && m.getParameterTypes().length == paramCount
					&& m.getParameterTypes()[0] == EventInfo.class) {
				return m;
			}
		}
		throw new NoSuchMethodException(listener + " taking EventInfo and " + (paramCount - 1) + " arguments");
	}

	@Override
	public String toString() {
		return name + (cancellable ? " (cancellable)" : "");
	}
}
