/*
 * Pairs a set of allowed event names with the listener that forwarded events reach.
 */
package app.analytics;

import java.util.HashSet;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

public final class EventFilter {
    public HashSet allowedEvents;
    public AnalyticsConnectorListener sink;
}
