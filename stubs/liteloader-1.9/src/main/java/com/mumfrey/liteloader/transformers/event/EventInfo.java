// Stand-in for LiteLoader's EventInfo: the event's name and the object it was raised on.
package com.mumfrey.liteloader.transformers.event;

public class EventInfo<S> {
	private final String name;
	private final S source;

	public EventInfo(String name, S source) {
		this.name = name;
		this.source = source;
	}

	public String getName() {
		return name;
	}

	public S getSource() {
		return source;
	}
}
