// Stand-in for LiteLoader's EventInjectionTransformer (1.7.10). The real one weaves the events into the game's
// classes as they load; here it keeps each event with its target method and injection point, and the stand-in game
// classes call callEvents at their injection points, which does what the woven code would.
package com.mumfrey.liteloader.transformers.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class EventInjectionTransformer {
	/** An event at one place of a game method. */
	public static final class Injection {
		public final Event event;
		public final MethodInfo target;
		public final InjectionPoint point;

		Injection(Event event, MethodInfo target, InjectionPoint point) {
			this.event = event;
			this.target = target;
			this.point = point;
		}

		@Override
		public String toString() {
			return "event " + event + " in " + target + ", " + point + " -> " + event.listeners;
		}
	}

	private static final List<Injection> injections = new ArrayList<Injection>();

	public EventInjectionTransformer() {
		addEvents();
	}

	protected abstract void addEvents();

	protected Event addEvent(Event event, MethodInfo targetMethod, InjectionPoint injectionPoint) {
		injections.add(new Injection(event, targetMethod, injectionPoint));
		return event;
	}

	/** Every event added by a transformer so far. */
	public static List<Injection> getInjections() {
		return Collections.unmodifiableList(injections);
	}

	/**
	 * Called by a stand-in game method at a place where code may be injected: target is the method (as MethodInfo
	 * prints it), ldc and invoke describe the place (see InjectionPoint.find), args are the method's arguments.
	 * Calls the events injected there; true when one was cancelled, and the method then returns.
	 */
	public static boolean callEvents(String target, String ldc, String invoke, Object... args) {
		for (Injection injection : injections) {
			if (injection.target.toString().equals(target) && injection.point.find(ldc, invoke)
					&& injection.event.call(args)) {
				return true;
			}
		}
		return false;
	}
}
