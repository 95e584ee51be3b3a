package com.zalmeren.chatbubbles;

public class ReflectionUtils {
	/** Whether a class of that name can be loaded. */
	public static boolean classExists(String className) {
		try {
			Class.forName(className);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
