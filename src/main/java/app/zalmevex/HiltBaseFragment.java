/*
 * Gives Hilt fragments a lazily built component, a wrapped context and a Hilt view-model factory.
 * kind decides which injector type the component is cast to on attach. Each onAttach builds the
 * context wrapper first, then sets injectedFlag and fetches the component, so the fetch happens
 * once per instance. getContext and onGetLayoutInflater then hand out the wrapped context.
 * componentManager is created under lock with double-checked locking, and both kinds share it.
 */
package app.zalmevex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.explore.followingspost.FollowingsPostFragment;
import app.explore.followingspost.FollowingsPostInjector;

/**
 * Shared Hilt base. kind 0 serves ZalmeVexFragment, and any other kind serves
 * FollowingsPostFragment. kind picks the injector and subclass cast on attach, so a subclass
 * passing the wrong kind throws ClassCastException there.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Fixed at construction: 0 selects the ZalmeVex branch of each switch below, and every other
     * value selects the FollowingsPost branch.
     */
    public final int kind;
    /**
     * volatile so the unlocked null test in the double-checked creation sees a fully published
     * manager without taking the lock on every read.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor guarding creation of componentManager; it is final, so every constructor branch must
     * assign it.
     */
    public final Object lock;

    /**
     * The unlocked null test skips the monitor once the manager exists. The second test inside the
     * block stops two threads that both saw null from each building a manager.
     */
    private final Object lazyComponent() {
        if (this.componentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        // Both branches do the same double-checked creation; kind only decides which code path
        // runs it.
        switch (this.kind) {
            case 0:
                return lazyComponent();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
        }
    }

    /**
     * Set true on the first attach so later attaches skip fetching and casting the component.
     */
    public boolean injectedFlag;
    /**
     * Holds whether the get-context fix is disabled. When true, getContext keeps returning the
     * wrapper even after the base context has gone null.
     */
    public boolean contextInjected;
    /**
     * Hilt wrapper around the base context; built once and then reused for the life of this
     * instance.
     */
    public FragmentContextWrapper componentContext;

    public HiltBaseFragment(int kind) {
        super();
        this.kind = kind;
        // Both branches do the same work; the switch exists only because lock is final and must be
        // set on each path.
        switch (kind) {
            case 1:
                this.lock = new Object();
                this.injectedFlag = false;
                break;
            default:
                this.lock = new Object();
                this.injectedFlag = false;
                break;
        }
    }

    /**
     * Builds the wrapper only when none exists, so a second attach keeps the first wrapper. For
     * that reason onAttach(Activity) checks that the wrapper still belongs to the same activity.
     */
    public void ensureContextInjected() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        switch (this.kind) {
            default:
                // A detached fragment, with a null base context, gets null here unless the fix
                // flag is set. This avoids building a wrapper over a null context.
                if (super.getContext() == null && !this.contextInjected) {
                    return null;
                }
                ensureContextInjectedAlt();
                return this.componentContext;
            case 0:
                if (super.getContext() == null && !this.contextInjected) {
                    return null;
                }
                ensureContextInjected();
                return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.kind) {
            default:
                // Wraps the default factory for Hilt. ZalmeVexFragment's factory lambda falls
                // back to this when the owner offers none.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        switch (this.kind) {
            default:
                // Clones the inflater over a Hilt wrapper so views this fragment inflates get the
                // component-aware context.
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
            case 0:
                LayoutInflater inflater2 = super.onGetLayoutInflater(savedInstanceState);
                return inflater2.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater2, this));
        }
    }

    /**
     * Same steps as ensureContextInjected; getContext and both onAttach overloads call it for
     * non-zero kinds.
     */
    public void ensureContextInjectedAlt() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (this.kind) {
            case 0:
                super.onAttach(activity);
                FragmentContextWrapper wrapper = this.componentContext;
                // Fails when an already wrapped fragment is attached to another activity, because
                // the existing wrapper still points at the old one.
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextInjected();
                if (!this.injectedFlag) {
                    this.injectedFlag = true;
                    // The cast throws ClassCastException if the generated component does not
                    // implement the kind's injector type. The cast of this throws if the subclass
                    // does not match kind.
                    ZalmeVexInjector injector = (ZalmeVexInjector) generatedComponent();
                    ZalmeVexFragment fragment = (ZalmeVexFragment) this;
                    // getClass() here only forces a NullPointerException if the component is null.
                    injector.getClass();
                    return;
                }
                return;
            default:
                super.onAttach(activity);
                FragmentContextWrapper wrapper2 = this.componentContext;
                Preconditions.checkState(wrapper2 == null || FragmentComponentManager.findActivity(wrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextInjectedAlt();
                if (!this.injectedFlag) {
                    this.injectedFlag = true;
                    FollowingsPostInjector injector2 = (FollowingsPostInjector) generatedComponent();
                    FollowingsPostFragment fragment2 = (FollowingsPostFragment) this;
                    injector2.getClass();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Context overload: same flow as the Activity one, but without the same-activity check.
        switch (this.kind) {
            default:
                super.onAttach(context);
                ensureContextInjectedAlt();
                if (!this.injectedFlag) {
                    this.injectedFlag = true;
                    FollowingsPostInjector injector2 = (FollowingsPostInjector) generatedComponent();
                    FollowingsPostFragment fragment2 = (FollowingsPostFragment) this;
                    injector2.getClass();
                    return;
                }
                return;
            case 0:
                super.onAttach(context);
                ensureContextInjected();
                if (!this.injectedFlag) {
                    this.injectedFlag = true;
                    ZalmeVexInjector injector = (ZalmeVexInjector) generatedComponent();
                    ZalmeVexFragment fragment = (ZalmeVexFragment) this;
                    injector.getClass();
                    return;
                }
                return;
        }
    }
}
