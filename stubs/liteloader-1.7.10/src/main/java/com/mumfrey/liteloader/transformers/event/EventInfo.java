// Stand-in for LiteLoader's EventInfo (1.7.10): handed to each listener of an event that fires in an S; a listener
// of a cancellable event may cancel it.
package com.mumfrey.liteloader.transformers.event;

public class EventInfo<S> {
	private final String name;
	private final boolean cancellable;
	private boolean cancelled;

	public EventInfo(String name, boolean cancellable) {
		this.name = name;
		this.cancellable = cancellable;
	}

	/** A cancel of a cancellable event makes the target method return at the injection point. */
	public void cancel() {
		if (!cancellable) {
			throw new IllegalStateException("event " + name + " is not cancellable");
		}
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
