/*
 * Base activity that sets up Hilt dependency injection for an activity and its view models. The
 * constructor registers an InjectListener for when the context becomes available. One lazily built
 * ActivityComponentManager serves generatedComponent and onCreate. The default view-model factory
 * is wrapped by DefaultViewModelFactories. The SavedStateHandleHolder is taken from the component
 * manager in onCreate and cleared in onDestroy, so the two lifecycle methods must run as a pair.
 */
package app.playlist.detail;

import android.os.Bundle;

import app.auth2.InjectListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ComponentBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;
    /**
     * Monitor used only by componentManager() so that concurrent first calls build a single
     * manager.
     */
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateComponent;
    public boolean injected;

    public ComponentBaseActivity() {
        this.injected = false;
        // Registered in the constructor because ComponentActivity dispatches context-available
        // listeners at the start of onCreate, before any subclass code runs.
        addOnContextAvailableListener(new InjectListener(this, 5));
    }

    // Creates the component manager lazily with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            final Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final Object getGeneratedComponent() {
        return generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback and lets Hilt's activity factory wrap it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application does not implement GeneratedComponentManager, savedStateComponent stays null, and
        // onDestroy checks for that.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            final SavedStateHandleHolder b = this.componentManager().getSavedStateHandleHolder();
            this.savedStateComponent = b;
            // Creation extras are handed over only when the holder reports itself invalid, so a
            // holder that is already valid keeps its existing extras.
            if (b.isInvalid()) {
                this.savedStateComponent.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final SavedStateHandleHolder savedStateComponent = this.savedStateComponent;
        if (savedStateComponent != null) {
            savedStateComponent.clear();
        }
    }
}
