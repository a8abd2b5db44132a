package garvira.event.recent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The recent bus: a posted event goes to each public method of a registered object that takes one
 * parameter of the event's type.
 */
public class EventManager {
	private final List<Object> listeners = new CopyOnWriteArrayList<>();

	public void register(Object listener) {
		if (!this.listeners.contains(listener)) {
			this.listeners.add(listener);
		}
	}

	public void unregister(Object listener) {
		this.listeners.remove(listener);
	}

	public <T extends Event> T post(T event) {
		for (Object listener : this.listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return event;
	}
}
