// Stand-in for LiteLoader's EventInfo: the object the event was raised on.
package com.mumfrey.liteloader.transformers.event;

public class EventInfo<S> {
	private final S source;

	public EventInfo(S source) {
		this.source = source;
	}

	public S getSource() {
		return source;
	}
}
