package app.playlist.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.raltefen.ViewModelFactory;
import app.ui.fragments.BaseBottomSheetFragment;

import app.components.GeneratedComponentManagerOwner;

import app.checks.Check;

import app.flags.ComponentUtils;

import app.viewmodels.ViewModelFactories;

import app.managers.ComponentContext;
import app.managers.ComponentManager;

/**
 * Only PlaylistDetailFragment may extend this class, because both onAttach overloads cast this to
 * it for injection.
 */
public abstract class HiltBaseFragment extends BaseBottomSheetFragment implements GeneratedComponentManagerOwner {
    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ComponentContext componentContext;

    public boolean contextReady;

    /**
     * The wrapper is built once; contextReady keeps the isHiltContext result for the base context
     * at that moment.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContext(super.getContext(), this);
            contextReady = ComponentUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and contextReady is false; otherwise it
        // always returns the wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContext wrapper = componentContext;
        // Re-attaching is allowed only to the same activity the existing wrapper was built from.
        Check.require(wrapper == null || ComponentManager.baseContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The injected flag makes injection run once, even if both onAttach overloads are called.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.inject((PlaylistDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.inject((PlaylistDetailFragment) this);
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        ViewModelFactory delegate = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.create(this, delegate);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes views inflated by this fragment see the component context instead of the
        // plain inflater context.
        return inflater.cloneInContext(new ComponentContext(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field lets other threads see the finished manager
        // without taking the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.get();
    }
}
