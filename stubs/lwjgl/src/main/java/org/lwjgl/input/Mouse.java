// Stand-in for LWJGL's Mouse: no device here; position, buttons and wheel events are state that can be set.
package org.lwjgl.input;

import java.util.ArrayDeque;

public final class Mouse {
	private static int x;
	private static int y;
	private static final boolean[] buttons = new boolean[8];
	private static final ArrayDeque<Integer> wheelEvents = new ArrayDeque<Integer>();
	private static int eventDWheel;

	private Mouse() {
	}

	public static int getX() {
		return x;
	}

	public static int getY() {
		return y;
	}

	public static boolean isButtonDown(int button) {
		return buttons[button];
	}

	/** Moves to the next queued event; false when none is left. */
	public static boolean next() {
		Integer d = wheelEvents.poll();
		eventDWheel = d == null ? 0 : d;
		return d != null;
	}

	public static int getEventDWheel() {
		return eventDWheel;
	}

	public static void setPosition(int px, int py) {
		x = px;
		y = py;
	}

	public static void setButton(int button, boolean down) {
		buttons[button] = down;
	}

	public static void addWheelEvent(int dWheel) {
		wheelEvents.add(dWheel);
	}
}
