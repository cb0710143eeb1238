/*
 * Holds the listener that receives events passed on by RawEventListener.
 */
package app.analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

public final class EventForwarder {
    public AnalyticsConnectorListener sink;
}
