package app.analytics;

import java.util.HashSet;

import G1.c_2;

/**
 * Holds the event names that may pass and the sink that passing events are sent to.
 */
public final class EventFilter {
    public HashSet allowedEvents;
    public c_2 sink;
}
