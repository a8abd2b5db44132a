package garvira.event.recent;

/**
 * An event of the recent bus, handed to every registered method that takes its type.
 */
public abstract class Event {
}
