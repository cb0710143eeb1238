/*
 * Base class for activities that get their dependencies from a Hilt-style generated component. The
 * constructor registers an OnContextAvailableListener chosen by kind, and that listener performs
 * the injection once the context arrives. Component access goes through one
 * ActivityComponentManager, created lazily with double-checked locking on componentLock. onCreate
 * links the manager's SavedStateHandleHolder to the default view-model creation extras, and
 * onDestroy clears that holder again. Every switch on injectionKind outside the constructor runs
 * identical code in each branch, so kind only changes which listener is registered.
 */
package app.binding2;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import memorial.ui.MemorialActivity;
import notifications.NotificationInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for activities that are injected from a generated component.
 * The constructor's kind selects the listener that injects the concrete activity;
 * the component manager is created lazily on first use.
 */
public abstract class InjectableActivity extends MemorialActivity implements GeneratedComponentManager<Object> {
    /**
     * Holder taken from the component manager in onCreate; it stays null until then, and also
     * stays null if the application is not a GeneratedComponentManager.
     */
    public SavedStateHandleHolder savedStateRegistry;
    /**
     * Volatile so a thread reading it outside the lock in the double-checked pattern never sees a
     * partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Monitor guarding creation of componentManager so racing callers build only one manager.
     */
    public final Object componentLock;
    public final int injectionKind;
    /**
     * Read and set by the registered listener so injection runs at most once per activity
     * instance.
     */
    public boolean injected;

    /**
     * Kind 0 and any unlisted value take the default branch and cast this to UserListActivity, so
     * a subclass passing the wrong kind fails with ClassCastException during construction;
     * listener kinds are separate numbers, for example activity kind 2 registers EditPostInjector
     * with 1.
     */
    public InjectableActivity(int kind) {
        super(false);
        this.injectionKind = kind;
        this.componentLock = new Object();
        this.injected = false;
        switch (kind) {
            default:
                this.addOnContextAvailableListener(
                        new app.binding2.ActivityInjectorListener((com.torletor.memorial.ui.view.user_list.UserListActivity) this, 0));
                break;
            case 1:
                this.addOnContextAvailableListener(
                        new app.binding2.ActivityInjectorListener((com.torletor.memorial.ui.view.contacts.ContactActivity) this, 1));
                break;
            case 2:
                this.addOnContextAvailableListener(
                        new app.binding.EditPostInjector((com.torletor.memorial.ui.view.edit_post.EditPostActivity) this, 1));
                break;
            case 3:
                this.addOnContextAvailableListener(
                        new app.auth2.InjectListener((com.torletor.memorial.ui.view.edit_profile.EditProfileActivity) this, 2));
                break;
            case 4:
                this.addOnContextAvailableListener(
                        new NotificationInjector((com.torletor.memorial.ui.view.notification.NotificationActivity) this, 0));
                break;
            case 5:
                this.addOnContextAvailableListener(
                        new app.click.ActionCallback((com.torletor.memorial.ui.view.posts_list.PostsListActivity) this, 2));
                break;
        }
    }

    /**
     * Double-checked locking: the first null test skips the lock once the manager exists, and the
     * second test inside the lock stops a thread that waited from creating a second manager.
     */
    private ActivityComponentManager userListComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private ActivityComponentManager contactComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private ActivityComponentManager editPostComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private ActivityComponentManager editProfileComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private ActivityComponentManager notificationComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Every case returns the same lazily created field; kinds outside 0–4, such as 5, reach the
     * inline copy of the same pattern below.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (this.injectionKind) {
            case 0: return userListComponentManager();
            case 1: return contactComponentManager();
            case 2: return editPostComponentManager();
            case 3: return editProfileComponentManager();
            case 4: return notificationComponentManager();
        }
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    // The name Hilt's GeneratedComponentManager gives getGeneratedComponent(), and the one
    // ActionCallback calls.
    @Override
    public final Object generatedComponent() {
        // Both this method and getGeneratedComponent route to the same manager, so either name
        // yields the same component object.
        return getGeneratedComponent();
    }

    /**
     * Another entry point returning exactly what getGeneratedComponent returns.
     */
    public final Object c() {
        return getGeneratedComponent();
    }

    /**
     * Each branch asks the shared manager for its component; the manager builds the component on
     * first request and returns that same component afterwards.
     */
    public final Object getGeneratedComponent() {
        switch (this.injectionKind) {
            case 0: return this.getComponentManager().generatedComponent();
            case 1: return this.getComponentManager().generatedComponent();
            case 2: return this.getComponentManager().generatedComponent();
            case 3: return this.getComponentManager().generatedComponent();
            case 4: return this.getComponentManager().generatedComponent();
        }
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.injectionKind) {
            case 0: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the activity is set up before its default creation extras
        // are read; the holder is fetched only when the application is itself a
        // GeneratedComponentManager.
        switch (this.injectionKind) {
            case 0:
                super.onCreate(savedInstanceState);
                Application app0 = this.getApplication();
                if (app0 instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder cb = this.savedStateRegistry = this.getComponentManager().getSavedStateHandleHolder();
                    // An invalid holder has no extras yet, so it gets the activity's default
                    // creation extras for building SavedStateHandle instances.
                    if (cb.isInvalid()) {
                        cb.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            case 1:
                super.onCreate(savedInstanceState);
                Application app1 = this.getApplication();
                if (app1 instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder cb = this.savedStateRegistry = this.getComponentManager().getSavedStateHandleHolder();
                    if (cb.isInvalid()) {
                        cb.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            case 2:
                super.onCreate(savedInstanceState);
                Application app2 = this.getApplication();
                if (app2 instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder cb = this.savedStateRegistry = this.getComponentManager().getSavedStateHandleHolder();
                    if (cb.isInvalid()) {
                        cb.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            case 3:
                super.onCreate(savedInstanceState);
                Application app3 = this.getApplication();
                if (app3 instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder cb = this.savedStateRegistry = this.getComponentManager().getSavedStateHandleHolder();
                    if (cb.isInvalid()) {
                        cb.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            case 4:
                super.onCreate(savedInstanceState);
                Application app4 = this.getApplication();
                if (app4 instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder cb = this.savedStateRegistry = this.getComponentManager().getSavedStateHandleHolder();
                    if (cb.isInvalid()) {
                        cb.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            default:
                super.onCreate(savedInstanceState);
                Application app5 = this.getApplication();
                if (app5 instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder cb = this.savedStateRegistry = this.getComponentManager().getSavedStateHandleHolder();
                    if (cb.isInvalid()) {
                        cb.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.injectionKind) {
            case 0:
                super.onDestroy();
                if (this.savedStateRegistry != null) {
                    this.savedStateRegistry.clear();
                }
                return;
            case 1:
                super.onDestroy();
                if (this.savedStateRegistry != null) {
                    this.savedStateRegistry.clear();
                }
                return;
            case 2:
                super.onDestroy();
                if (this.savedStateRegistry != null) {
                    this.savedStateRegistry.clear();
                }
                return;
            case 3:
                super.onDestroy();
                if (this.savedStateRegistry != null) {
                    this.savedStateRegistry.clear();
                }
                return;
            case 4:
                super.onDestroy();
                if (this.savedStateRegistry != null) {
                    this.savedStateRegistry.clear();
                }
                return;
            default:
                super.onDestroy();
                if (this.savedStateRegistry != null) {
                    this.savedStateRegistry.clear();
                }
                return;
        }
    }
}
