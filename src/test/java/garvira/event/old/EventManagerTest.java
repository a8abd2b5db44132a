/*
 * Registers two Listener objects and an Urgent handler on the static EventManager, fires
 * KeyEvents, and records each call in one shared list. The test checks that the priority 4 handler
 * runs first, that equal-priority handlers run in registration order, and that unregistering one
 * instance leaves the other in place.
 */
package garvira.event.old;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import garvira.event.impl.KeyEvent;

/** The old bus hands an event to its handlers by priority and forgets an unregistered one. */
public class EventManagerTest {
    /**
     * One list shared by every listener, so the order of calls across instances can be compared as
     * one string.
     */
    private static final List<String> calls = new ArrayList<>();

    public static class Listener {
        private final String name;

        Listener(String name) {
            this.name = name;
        }

        @EventTarget
        public void onKey(KeyEvent event) {
            calls.add(this.name + event.getKey());
        }
    }

    public static class Urgent {
        @EventTarget(4)
        public void onKey(KeyEvent event) {
            calls.add("urgent" + event.getKey());
        }
    }

    /**
     * No registration is undone at the end except first's, so later events on the static bus still
     * reach the second Listener and Urgent.
     */
    @Test
    public void handlersRunByPriorityAndUnregisterRemovesOnlyThatListener() {
        Listener first = new Listener("first");
        EventManager.register(first);
        EventManager.register(new Listener("second"));
        EventManager.register(new Urgent());
        EventManager.call(new KeyEvent(1));
        assertEquals("[urgent1, first1, second1]", calls.toString());
        calls.clear();
        EventManager.unregister(first);
        EventManager.call(new KeyEvent(2));
        assertEquals("[urgent2, second2]", calls.toString());
    }
}
