package app.playlist.detail;

import android.os.Bundle;

import app.auth2.InjectListener;

import app.raltefen.U_2;

/**
 * Activity base that creates its component manager on first use and, when the application supports
 * it, keeps a saved-state component until the activity is destroyed.
 */
public abstract class ComponentBaseActivity extends g.d_2 implements b6.b_2 {

    /**
     * volatile is needed for the double-checked lock below; without it another thread could see a
     * partly built manager.
     */
    public volatile Y5.a_2 componentManager;
    public final Object componentLock = new Object();
    public L2.a_2 savedStateComponent;
    public boolean injected;

    public ComponentBaseActivity() {
        this.injected = false;
        // Injection is registered as a context-available callback because no context exists yet
        // while the constructor runs.
        addOnContextAvailableListener(new InjectListener(this, 5));
    }

    // Creates the component manager lazily with double-checked locking.
    public final Y5.a_2 componentManager() {
        if (this.componentManager == null) {
            final Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new Y5.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object c() {
        return this.componentManager().c();
    }

    @Override
    public final U_2 getDefaultViewModelProviderFactory() {
        return X5.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application does not implement b6.b_2, savedStateComponent stays null, and
        // onDestroy checks for that.
        if (this.getApplication() instanceof b6.b_2) {
            final L2.a_2 b = this.componentManager().b();
            this.savedStateComponent = b;
            if (b.c()) {
                this.savedStateComponent.q = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final L2.a_2 savedStateComponent = this.savedStateComponent;
        if (savedStateComponent != null) {
            // Drops the creation extras so the component does not keep them after destroy.
            savedStateComponent.q = null;
        }
    }
}
