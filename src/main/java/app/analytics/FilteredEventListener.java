/*
 * Forwards an analytics event only when its name is in the filter's allowed set. It sends just the
 * mapped event name, under the key "events", with code 2 to the filter's sink. The timestamp,
 * parameters and source are ignored, so two events with the same name produce identical bundles.
 */
package app.analytics;

import P2.r1_2;

import android.os.Bundle;

public final class FilteredEventListener implements O2.a_2.a_3 {
    public final EventFilter filter;

    public FilteredEventListener(EventFilter filter) {
        this.filter = filter;
    }

    @Override
    public final void a(long timestampMillis, Bundle params, String source, String name) {
        EventFilter eventFilter = this.filter;
        if (!eventFilter.allowedEvents.contains(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        H3.e_2<String> beans = EventConstants.blockedEvents;
        // Falls back to the raw event name when no mapping exists.
        String mapEventName = C1.d_2.k(name, r1_2.t, r1_2.r);
        if (mapEventName == null) {
            mapEventName = name;
        }
        bundle.putString("events", mapEventName);
        eventFilter.sink.a(2, bundle);
    }
}
