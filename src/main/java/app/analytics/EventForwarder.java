package app.analytics;

import G1.c_2;

/**
 * Wraps the sink that RawEventListener sends raw events to.
 */
public final class EventForwarder {
    public c_2 sink;
}
