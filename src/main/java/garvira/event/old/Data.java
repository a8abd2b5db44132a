package garvira.event.old;

import java.lang.reflect.Method;

/**
 * Holds the listener object, its handler method and its priority.
 */
public class Data {
	public final Object source;
	public final Method target;
	public final byte priority;
	
	Data(Object source2, Method target2, byte priority2) {
		this.source = source2;
		this.target = target2;
		this.priority = priority2;
	}
}
