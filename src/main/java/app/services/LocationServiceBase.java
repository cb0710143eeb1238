/*
 * Base for the location service. It supplies Hilt's service component on demand and injects the
 * service once in onCreate, before the framework's own onCreate runs.
 */
package app.services;

import android.app.Service;

import com.torletor.memorial.service.LocationService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class LocationServiceBase extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override // app.click.GeneratedComponentManagerOwner
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and the lock ensure a single
        // ServiceComponentManager even when several threads ask at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Service
    public void onCreate() {
        if (!this.injected) {
            // Two casts must hold: the component must implement LocationServiceInjector, and the
            // concrete service must be a LocationService.
            this.injected = true;
            ((LocationServiceInjector) generatedComponent()).inject((LocationService) this);
        }
        super.onCreate();
    }
}
