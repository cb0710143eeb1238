/*
 * Forwards each event that has a non-null source and a name outside the blocked set. It packs the
 * name, timestamp and parameters into a bundle and sends it with code 3 to the forwarder's
 * listener.
 */
package app.analytics;

import android.os.Bundle;

public final class RawEventListener implements O2.a_2.a_3 {
    public final EventForwarder sink;

    public RawEventListener(EventForwarder forwarder) {
        this.sink = forwarder;
    }

    @Override
    public final void a(long timestampMillis, Bundle params, String source, String name) {
        if (source == null || EventConstants.blockedEvents.contains(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putLong("timestampInMillis", timestampMillis);
        bundle.putBundle("params", params);
        this.sink.sink.a(3, bundle);
    }
}
