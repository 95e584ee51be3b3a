// Stand-in for LiteLoader's BeforeStringInvoke (1.7.10): just before a call of a (String)V method with a given
// string constant.
package com.mumfrey.liteloader.transformers.event.inject;

import com.mumfrey.liteloader.transformers.event.InjectionPoint;
import com.mumfrey.liteloader.transformers.event.MethodInfo;

public class BeforeStringInvoke extends InjectionPoint {
	private final String ldcValue;
	private final MethodInfo method;

	public BeforeStringInvoke(String ldcValue, MethodInfo method) {
		this.ldcValue = ldcValue;
		this.method = method;
	}

	@Override
	public boolean find(String ldc, String invoke) {
		return ldcValue.equals(ldc) && method.toString().equals(invoke);
	}

	@Override
	public String toString() {
		return "before the call " + method + " with \"" + ldcValue + "\"";
	}
}
