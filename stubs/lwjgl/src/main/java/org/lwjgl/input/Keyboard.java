// Stand-in for LWJGL's Keyboard: no device here; it only keeps whether repeat events are on.
package org.lwjgl.input;

public final class Keyboard {
	private static boolean repeatEvents;

	private Keyboard() {
	}

	public static void enableRepeatEvents(boolean enable) {
		repeatEvents = enable;
	}

	public static boolean areRepeatEventsEnabled() {
		return repeatEvents;
	}
}
