package garvira.event.old;

/**
 * An event of the old bus, handed to the @EventTarget methods that take its type.
 */
public abstract class Event {
	public abstract boolean isCancelled();

	public abstract void setCancelled(boolean cancelled);
}
