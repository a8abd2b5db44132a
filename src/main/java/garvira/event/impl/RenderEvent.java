/*
 * Declares an event type with no data from the newer event package, so listeners can tell it apart
 * only by its class.
 */
package garvira.event.impl;

import garvira.event.recent.Event;

public class RenderEvent extends Event {
}
