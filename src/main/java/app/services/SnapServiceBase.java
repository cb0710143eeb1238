/*
 * Base for the snap service. It lazily creates Hilt's service component and, on the first
 * onCreate, passes the service to that component's accept method before the framework's onCreate
 * runs.
 */
package app.services;

import android.app.Service;

import com.torletor.memorial.service.SnapService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class SnapServiceBase extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override // app.click.GeneratedComponentManagerOwner
    public final Object generatedComponent() {
        // Double-checked under componentLock, so concurrent callers share one
        // ServiceComponentManager.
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
            // Two casts must hold: the component must implement SnapServiceCallback, and the
            // concrete service must be a SnapService.
            this.injected = true;
            ((SnapServiceCallback) generatedComponent()).accept((SnapService) this);
        }
        super.onCreate();
    }
}
