/*
 * Pairs a reflected method with the object to invoke it on and a byte priority; all fields are
 * final and the constructor is package-private.
 */
package garvira.event.old;

import java.lang.reflect.Method;

public class Data {
	public final Object source;
	public final Method target;
	public final byte priority;
	
	Data(Object source, Method target, byte priority) {
		this.source = source;
		this.target = target;
		this.priority = priority;
	}
}
