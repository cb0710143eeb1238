/*
 * Provides the dependency-injection plumbing shared by eight activity screens, and the
 * constructor's kind chooses which screen this is. The constructor registers a context-available
 * listener for that screen, and listeners such as ActionCallback use the injected flag and c() to
 * inject the activity once. c(), generatedComponent() and getGeneratedComponent() all return the
 * component of a single ActivityComponentManager, created lazily under lock. onCreate takes that
 * manager's SavedStateHandleHolder and onDestroy clears it. Every kind follows the same path,
 * except for the listener chosen in the constructor and the flag passed to the superclass.
 */
package app.click;

import android.os.Bundle;

import app.auth2.InjectListener;
import app.binding.EditPostInjector;
import app.binding2.ActivityInjectorListener;
import app.newpost.ActivityAction;

import com.torletor.memorial.ui.view.explore.ExploreActivity;
import com.torletor.memorial.ui.view.explore_search.ExploreSearchActivity;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.new_post.NewPostActivity;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;
import com.torletor.memorial.ui.view.profile.ProfileActivity;
import com.torletor.memorial.ui.view.setting.SettingActivity;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

import memorial.ui.MemorialActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import notifications.NotificationInjector;

public abstract class GeneratedActivityBase extends MemorialActivity implements GeneratedComponentManager<Object>
{

    /**
     * Values 1 to 7 each select one screen in the constructor, while 0 and any other value take
     * the settings branch. All later switches treat every kind the same.
     */
    public final int kind;

    /**
     * Set in onCreate only when the application is a GeneratedComponentManager and cleared in
     * onDestroy; otherwise it stays null.
     */
    public SavedStateHandleHolder extrasHolder;

    /**
     * Starts false; ActionCallback sets it to true before injecting, so a second call skips
     * injection.
     */
    public boolean injected;

    /**
     * Monitor for the double-checked creation of componentManager; it is final, so every thread
     * locks the same object.
     */
    public final Object lock;

    /**
     * Volatile, so a thread that sees it non-null also sees the fully built manager; it is only
     * written inside blocks synchronized on lock.
     */
    public volatile ActivityComponentManager componentManager;

    public GeneratedActivityBase(int kind)
    {
        // only the home screen (kind 4) passes true to the base activity
        super(kind == 4);
        this.kind = kind;

        // lock is assigned in the constructor before any listener is registered, so c() never
        // synchronizes on null.
        this.lock = new Object();
        this.injected = false;

        switch (kind)
        {
            // Although default comes first, it is chosen only for kinds not listed, so kind 0 and
            // any value outside 1 to 7 are treated as the settings screen. A cast that doesn't
            // match the real class throws ClassCastException.
            default:
                addOnContextAvailableListener(new ActionCallback((SettingActivity) this, 0));
                return;

            case 1:
                addOnContextAvailableListener(new InjectListener((UserProfileActivity) this, 1));
                return;

            case 2:
                addOnContextAvailableListener(new EditPostInjector((ExploreActivity) this, 2));
                return;

            case 3:
                addOnContextAvailableListener(new InjectListener((ExploreSearchActivity) this, 3));
                return;

            case 4:
                addOnContextAvailableListener(new InjectListener((HomeActivity) this, 4));
                return;

            case 5:
                // The second argument is each listener's own selector, not this class's kind: kind
                // 5 passes 0 and kind 6 passes 2.
                addOnContextAvailableListener(new ActivityAction((NewPostActivity) this, 0));
                return;

            case 6:
                addOnContextAvailableListener(new ActivityInjectorListener((PostDetailActivity) this, 2));
                return;

            case 7:
                addOnContextAvailableListener(new NotificationInjector((ProfileActivity) this, 1));
                return;
        }
    }

    /**
     * Double-checked creation. The first null test skips locking once the manager exists, and the
     * second, under lock, stops two threads that both saw null from each building one. For
     * example, threads A and B both see null, A builds the manager while B waits, then B finds it
     * set and returns it.
     */
    private final ActivityComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (this.lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Same steps as lazyComponentManager on the same field, so whichever helper runs first creates
     * the single manager every kind uses.
     */
    private final ActivityComponentManager lazyComponentManager2() {
        if (componentManager == null) {
            synchronized (this.lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    private final ActivityComponentManager lazyComponentManager3() {
        if (componentManager == null) {
            synchronized (this.lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    private final ActivityComponentManager lazyComponentManager4() {
        if (componentManager == null) {
            synchronized (this.lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    private final ActivityComponentManager lazyComponentManager5() {
        if (componentManager == null) {
            synchronized (this.lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    private final ActivityComponentManager lazyComponentManager6() {
        if (componentManager == null) {
            synchronized (this.lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    private final ActivityComponentManager lazyComponentManager7() {
        if (componentManager == null) {
            synchronized (this.lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Every branch reaches the same field, so each activity instance gets one manager whatever its
     * kind; the default branch repeats the creation inline.
     */
    public final ActivityComponentManager resolveComponentManager() {
        switch (kind) {
            case 0:
                return lazyComponentManager();

            case 1:
                return lazyComponentManager2();

            case 2:
                return lazyComponentManager3();

            case 3:
                return lazyComponentManager4();

            case 4:
                return lazyComponentManager5();

            case 5:
                return lazyComponentManager6();

            case 6:
                return lazyComponentManager7();

            default:
                if (componentManager == null) {
                    synchronized (this.lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager;
        }
    }

    /**
     * Returns the manager's generated component, building the manager first if needed;
     * ActionCallback casts this result to the screen's injector type.
     */
    public final Object c() {
        switch (kind)
        {
            case 0:
                return resolveComponentManager().generatedComponent();

            case 1:
                return resolveComponentManager().generatedComponent();

            case 2:
                return resolveComponentManager().generatedComponent();

            case 3:
                return resolveComponentManager().generatedComponent();

            case 4:
                return resolveComponentManager().generatedComponent();

            case 5:
                return resolveComponentManager().generatedComponent();

            case 6:
                return resolveComponentManager().generatedComponent();

            default:
                return resolveComponentManager().generatedComponent();

        }
    }

    // The name Hilt's GeneratedComponentManager gives c(), and the one the context listeners call.
    @Override
    public final Object generatedComponent() {
        return c();
    }

    /**
     * Accessor in property form that returns the same object as c() and generatedComponent().
     */
    public final Object getGeneratedComponent() {
        return c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Each kind wraps the superclass factory with Hilt's activity factory, so Hilt builds its
        // own view models and passes other requests to the default factory.
        switch (kind)
        {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

            case 4:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

            case 5:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

            case 6:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        switch (kind) {
            case 0:
                super.onCreate(savedInstanceState);
                // The holder is fetched only when the application implements GeneratedComponentManager. Otherwise
                // extrasHolder stays null, which onDestroy allows for.
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder holder = resolveComponentManager().getSavedStateHandleHolder();
                    extrasHolder = holder;
                    // An invalid holder is given the activity's default view-model creation
                    // extras; a holder that is already valid keeps what it has.
                    if (holder.isInvalid()) {
                        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;

            case 1:
                super.onCreate(savedInstanceState);
                // Same steps as kind 0; the kinds differ only in the listener chosen by the
                // constructor.
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder holder = resolveComponentManager().getSavedStateHandleHolder();
                    extrasHolder = holder;
                    if (holder.isInvalid()) {
                        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;

            case 2:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder holder = resolveComponentManager().getSavedStateHandleHolder();
                    extrasHolder = holder;
                    if (holder.isInvalid()) {
                        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;

            case 3:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder holder = resolveComponentManager().getSavedStateHandleHolder();
                    extrasHolder = holder;
                    if (holder.isInvalid()) {
                        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;

            case 4:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder holder = resolveComponentManager().getSavedStateHandleHolder();
                    extrasHolder = holder;
                    if (holder.isInvalid()) {
                        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;

            case 5:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder holder = resolveComponentManager().getSavedStateHandleHolder();
                    extrasHolder = holder;
                    if (holder.isInvalid()) {
                        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;

            case 6:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder holder = resolveComponentManager().getSavedStateHandleHolder();
                    extrasHolder = holder;
                    if (holder.isInvalid()) {
                        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;

            default:
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder holder = resolveComponentManager().getSavedStateHandleHolder();
                    extrasHolder = holder;
                    if (holder.isInvalid()) {
                        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        switch (kind) {
            case 0:
                // Clears the holder after the superclass has finished destroying. The null test
                // covers an application that is not a GeneratedComponentManager, where onCreate
                // never set the holder.
                super.onDestroy();
                {
                    SavedStateHandleHolder holder = this.extrasHolder;
                    if (holder != null) {
                        holder.clear();
                    }
                }
                break;

            case 1:
                super.onDestroy();
                {
                    SavedStateHandleHolder holder = this.extrasHolder;
                    if (holder != null) {
                        holder.clear();
                    }
                }
                break;

            case 2:
                super.onDestroy();
                {
                    SavedStateHandleHolder holder = this.extrasHolder;
                    if (holder != null) {
                        holder.clear();
                    }
                }
                break;

            case 3:
                super.onDestroy();
                {
                    SavedStateHandleHolder holder = this.extrasHolder;
                    if (holder != null) {
                        holder.clear();
                    }
                }
                break;

            case 4:
                super.onDestroy();
                {
                    SavedStateHandleHolder holder = this.extrasHolder;
                    if (holder != null) {
                        holder.clear();
                    }
                }
                break;

            case 5:
                super.onDestroy();
                {
                    SavedStateHandleHolder holder = this.extrasHolder;
                    if (holder != null) {
                        holder.clear();
                    }
                }
                break;

            case 6:
                super.onDestroy();
                {
                    SavedStateHandleHolder holder = this.extrasHolder;
                    if (holder != null) {
                        holder.clear();
                    }
                }
                break;

            default:
                super.onDestroy();
                {
                    SavedStateHandleHolder holder = this.extrasHolder;
                    if (holder != null) {
                        holder.clear();
                    }
                }
                break;
        }
    }


}
