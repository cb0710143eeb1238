/*
 * Forwards the newest position from each location batch to a LocationTracker. It takes the last
 * entry of the batch and ignores empty batches.
 */
package app.location.tracking;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LocationCallbackImpl extends LocationCallback {
    public final LocationTracker listener;

    public LocationCallbackImpl(LocationTracker locationTracker) {
        super();
        this.listener = locationTracker;
    }

    @Override
    public final void onLocationResult(LocationResult p0) {
        Location location;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // An empty batch leaves location null, so onLocationChanged is not called; with three
        // entries, index 2 is forwarded.
        if (!p0.getLocations().isEmpty()) {
            location = p0.getLocations().get(p0.getLocations().size() - 1);
        } else {
            location = null;
        }

        if (location != null) {
            this.listener.onLocationChanged(p0.getLocations().get(p0.getLocations().size() - 1));
        }
    }
}
