// Stand-in for LiteLoader's MethodHead (1.7.10): the head of the target method.
package com.mumfrey.liteloader.transformers.event.inject;

import com.mumfrey.liteloader.transformers.event.InjectionPoint;

public class MethodHead extends InjectionPoint {
	@Override
	public boolean find(String ldc, String invoke) {
		return ldc == null && invoke == null;
	}

	@Override
	public String toString() {
		return "at the head";
	}
}
