package com.zalmeren.betterclouds;

import java.lang.reflect.Field;

public class ReflectionUtils {

	// The value of the named field, declared in the object's class or a superclass; null if there is none.
	public static Object getFieldValueByName(Object target, String fieldName) {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(fieldName);
				field.setAccessible(true);
				return field.get(target);
			} catch (NoSuchFieldException e) {
			} catch (IllegalAccessException e) {
				return null;
			}
		}
		return null;
	}

}
