package app.auth2;

import android.os.Bundle;

import app.core.ActivityComponents;
import app.core.ActivityFactoryProvider;
import app.core.ActivityHost;
import app.core.ComponentOwner;
import app.map.ContinuationCallback;
import app.raltefen.ViewModelFactory;

public abstract class InjectableActivity extends ActivityHost implements ComponentOwner {

    public ContinuationCallback extras;

    /**
     * Volatile, so the double-checked creation below never hands out a partly built manager.
     */
    public volatile ActivityComponents componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        // Registering in the constructor makes injection run once the context is available. Index
        // 0 casts this to CodeVerifyActivity.
        addOnContextAvailableListener(new InjectListener(this, 0));
    }

    public final ActivityComponents getComponentManager() {
        if (componentManager == null) {

            synchronized (componentLock) {

                // This is checked again under the lock, so two threads cannot create two managers.
                if (componentManager == null) {
                    componentManager = new ActivityComponents(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object getGeneratedComponent() {
        return getComponentManager().getGeneratedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ActivityFactoryProvider.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The callback is only created when the application owns a component, so extras can stay
        // null.
        if (getApplication() instanceof ComponentOwner) {
            extras = getComponentManager().createCallback();

            // Default creation extras are only filled in when nothing was set before.
            if (extras.isUnset()) {
                extras.value = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (extras != null) {
            // Clears the held extras value so that it is not kept past destroy.
            extras.value = null;
        }
    }
}
