// Stand-in for FML's event bus: calls each registered @SubscribeEvent method whose parameter type takes the event.
package cpw.mods.fml.common.eventhandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object> listeners = new ArrayList<Object>();

	public void register(Object target) {
		listeners.add(target);
	}

	public List<Object> getListeners() {
		return listeners;
	}

	public boolean post(Event event) {
		dispatch(event);
		return false;
	}

	/** Calls every listener method marked with a SubscribeEvent annotation (1.7.10 or 1.8) that takes this event. */
	protected void dispatch(Object event) {
		for (Object listener : new ArrayList<Object>(listeners)) {
			for (Method m : listener.getClass().getMethods()) {
				if (m.getParameterTypes().length == 1 && isSubscriber(m)
						&& m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(listener, event);
					} catch (InvocationTargetException e) {
						throw new RuntimeException(e.getCause());
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}

	private static boolean isSubscriber(Method m) {
		for (Annotation a : m.getAnnotations()) {
			if (a.annotationType().getSimpleName().equals("SubscribeEvent")) {
				return true;
			}
		}
		return false;
	}
}
