/*
 * Reacts to location provider changes for the home screen. Each broadcast first makes sure Hilt
 * field injection has run. Only the PROVIDERS_CHANGED action is then handled, by checking whether
 * GPS is enabled. If it is, the receiver asks the activity to check permission and starts updates,
 * each only if the location service is not already running or tracking. If it is not, the receiver
 * stops the updates and the location service. Nothing happens while homeActivity is null.
 */
package app.services;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import app.location.tracking.LocationTracker;

import com.torletor.memorial.service.LocationService;
import com.torletor.memorial.ui.view.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.internal.GeneratedComponentManager;

public final class LocationProviderReceiver extends BroadcastReceiver {
    /**
     * Volatile, so the unlocked first check in inject sees an injection completed on another
     * thread.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    public HomeActivity homeActivity;

    public LocationTracker locationHelper;

    public final void inject(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    // Injection requires the application to be a Hilt component manager; any other
                    // application type gets an IllegalArgumentException naming its class.
                    Application application = Contexts.getApplication(context.getApplicationContext());
                    boolean isHiltApplication = application instanceof GeneratedComponentManager;
                    Class<?> applicationClass = application.getClass();
                    if (!isHiltApplication) {
                        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + applicationClass);
                    }
                    ((ReceiverInjector) ((GeneratedComponentManager) application).generatedComponent()).inject(this);
                    // Set only after inject returns, so a failed injection is tried again on the
                    // next broadcast.
                    this.injected = true;
                }
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        inject(context, intent);
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.location.PROVIDERS_CHANGED")) {
            LocationTracker locationTracker = this.locationHelper;
            // locationHelper is expected to be filled by injection; a null value throws
            // UninitializedPropertyAccessException.
            if (locationTracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationHelper");
                throw null;
            }
            if (locationTracker.locationManager.isProviderEnabled("gps")) {
                HomeActivity homeActivity = this.homeActivity;
                if (homeActivity != null) {
                    if (!LocationService.Companion.isRunning()) {
                        homeActivity.checkLocationPermission();
                    }
                    if (!LocationService.Companion.isTracking()) {
                        homeActivity.getLocationHelper().startUpdates();
                        return;
                    }
                    return;
                }
                return;
            }
            HomeActivity homeActivity2 = this.homeActivity;
            if (homeActivity2 != null) {
                // Updates are stopped only when the service is not tracking, but the service
                // itself is stopped in both cases.
                if (!LocationService.Companion.isTracking()) {
                    homeActivity2.getLocationHelper().stopUpdates();
                }
                Intent intent2 = homeActivity2.locationServiceIntent;
                if (intent2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationServiceIntent");
                    throw null;
                }
                homeActivity2.stopService(intent2);
            }
        }
    }
}
