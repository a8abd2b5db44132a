/*
 * Keeps a static map from event class to handler records, each holding an object, one of its
 * methods and a priority. register scans an object's public methods for @EventTarget ones that
 * take one Event subtype. It then rebuilds that class's array, sorted highest priority first. call
 * looks up the event's exact runtime class, so handlers declared for a superclass are not reached,
 * and invokes each handler in array order.
 */
package garvira.event.old;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The old bus: one handler list per event class, kept in priority order.
 */
public class EventManager {
	private static final Map<Class<? extends Event>, ArrayHelper<Data>> REGISTRY_MAP = new HashMap<>();

	public static void register(Object object) {
		for (Method method : object.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventTarget.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				Class<? extends Event> eventClass = method.getParameterTypes()[0].asSubclass(Event.class);
				ArrayHelper<Data> handlers = REGISTRY_MAP.computeIfAbsent(eventClass, key -> new ArrayHelper<>());
				List<Data> sorted = new ArrayList<>();
				for (Data data : handlers) {
					sorted.add(data);
				}
				sorted.add(new Data(object, method, method.getAnnotation(EventTarget.class).value()));
				// The list is re-sorted on every insert. The reversed comparator puts priority 3
				// before 0 before -2. List.sort is stable, so handlers with equal priorities keep
				// their registration order.
				sorted.sort(Comparator.comparingInt((Data data) -> data.priority).reversed());
				handlers.set(sorted.toArray(new Data[0]));
			}
		}
	}

	public static void unregister(Object object) {
		for (ArrayHelper<Data> handlers : REGISTRY_MAP.values()) {
			Iterator<Data> iterator = handlers.iterator();
			while (iterator.hasNext()) {
				if (iterator.next().source == object) {
					iterator.remove();
				}
			}
		}
	}

	/**
	 * Hands the event to each handler of its class, highest priority first.
	 */
	public static Event call(Event event) {
		ArrayHelper<Data> handlers = REGISTRY_MAP.get(event.getClass());
		if (handlers != null) {
			for (Data data : handlers) {
				try {
					// An exception thrown inside a handler arrives wrapped in
					// InvocationTargetException and is only printed, so the remaining handlers
					// still run and the event is still returned.
					data.target.invoke(data.source, event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
		return event;
	}
}
