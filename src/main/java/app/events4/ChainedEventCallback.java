/*
 * A relay that, when called, removes itself from events under eventName and then hands the same
 * arguments on to next.
 */
package app.events4;

import app.events2.ListenerDelegate;

public final class ChainedEventCallback implements EventCallback {
    public final ListenerDelegate events;
    public final String eventName;
    public final EventCallback next;

    public ChainedEventCallback(ListenerDelegate events, String eventName, EventCallback next) {
        this.events = events;
        this.eventName = eventName;
        this.next = next;
    }

    @Override
    public void call(Object... args) {
        // Removal happens before forwarding, so the listener is already removed even if next
        // throws.
        events.removeListener(eventName, this);
        next.call(args);
    }
}
