/*
 * Base for the push messaging service. It lazily creates Hilt's service component and injects the
 * handler once in onCreate, before FirebaseMessagingService's own onCreate runs.
 */
package app.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.torletor.memorial.service.MyPushNotificationHandler;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class PushServiceBase extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override // app.click.GeneratedComponentManagerOwner
    public final Object generatedComponent() {
        // The volatile manager is checked again inside the lock, so concurrent callers end up
        // sharing one instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.injected) {
            // Works only when the component implements PushHandlerInjector and the concrete
            // service is MyPushNotificationHandler. onCreate is final, so subclasses cannot skip
            // this step.
            this.injected = true;
            ((PushHandlerInjector) generatedComponent()).inject((MyPushNotificationHandler) this);
        }
        super.onCreate();
    }
}
