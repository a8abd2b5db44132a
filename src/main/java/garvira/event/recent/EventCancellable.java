package garvira.event.recent;

/**
 * An event that a handler may cancel; it starts uncancelled.
 */
public abstract class EventCancellable extends Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return this.cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
