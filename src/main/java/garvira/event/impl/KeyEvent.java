package garvira.event.impl;

import garvira.event.old.EventCancellable;

/**
 * Data sent for a keyboard key
 */
public class KeyEvent extends EventCancellable {
	
	/**
	 * The key number of this event
	 */
	private final int key;
	
	/**
	 * Constructor of the event
	 *
	 * @param key Key number
	 */
	public KeyEvent(int key) {
		// Extends the old package's EventCancellable, unlike ChatEvent, which uses the recent one.
		this.key = key;
	}
	
	/**
	 * Gets key.
	 *
	 * @return the key
	 */
	public int getKey() {
		return key;
	}
}
