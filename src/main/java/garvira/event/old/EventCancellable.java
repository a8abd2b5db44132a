/*
 * Adds a cancelled flag for the base Event's accessors to report; it stays false until
 * setCancelled changes it.
 */
package garvira.event.old;

public class EventCancellable extends Event {
	private boolean cancelled;

	@Override
	public boolean isCancelled() {
		return this.cancelled;
	}

	@Override
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
