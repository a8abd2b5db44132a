/*
 * Carries a chat message, its component and an integer type as a cancellable event; all three
 * fields are public, and only the component has a setter, so handlers can replace it.
 */
package garvira.event.impl;

import net.minecraft.util.IChatComponent;

import garvira.event.recent.EventCancellable;

public class ChatEvent
		extends EventCancellable {
	public String message;
	public int type;

	public ChatEvent(String message, IChatComponent component, int type) {
		this.message = message;
		this.component = component;
		this.type = type;
	}

	public IChatComponent component;

	public String getMessage() {
		return this.message;
	}

	public IChatComponent getComponent() {
		return this.component;
	}

	public void setComponent(IChatComponent component) {
		this.component = component;
	}

	public int getType() {
		return this.type;
	}
}
