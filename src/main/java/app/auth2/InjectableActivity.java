/*
 * Serves as a base activity that creates its Hilt activity component on demand. The constructor
 * registers InjectListener with index 0, so the one-time injection runs when the context becomes
 * available. It supplies Hilt's view-model factory and, when the application is itself a Hilt
 * component manager, fills and later clears the saved-state holder.
 */
package app.auth2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public SavedStateHandleHolder extras;

    /**
     * Volatile is needed for the double-checked creation below, so other threads see a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before onCreate makes the
        // context available.
        addOnContextAvailableListener(new InjectListener(this, 0));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {

            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (componentLock) {

                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager;
    }

    // The name Hilt's GeneratedComponentManager gives getGeneratedComponent().
    @Override
    public final Object generatedComponent() {
        return getGeneratedComponent();
    }

    public final Object getGeneratedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Without a Hilt application, extras stays null, which is why onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager) {
            extras = getComponentManager().getSavedStateHandleHolder();

            // Creation extras are supplied only while the holder reports itself invalid, so an
            // already set holder keeps its values.
            if (extras.isInvalid()) {
                extras.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (extras != null) {
            extras.clear();
        }
    }
}
