/*
 * Sets up Hilt injection for a bottom-sheet fragment: a component-backed Context and layout
 * inflater, a Hilt-aware default ViewModel factory, and a one-time injection step on first attach.
 * The component manager is created lazily under a lock and the context wrapper on first need. Both
 * onAttach variants share the injected flag, and their casts require the instance to be a
 * UserPlaylistsBottomSheet.
 */
package app.playlists;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.fragments.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes the manager across
     * threads; componentLock guards only the slow path.
     */
    public volatile FragmentComponentManager generatedComponent;

    public final Object componentLock = new Object();

    /**
     * Whether injection has already run.
     */
    public boolean injected = false;

    public ContextWrapper componentManager;
    public boolean hasContextFix;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both fields are set together on the first call, so hasContextFix reflects the
            // context seen then and is not recomputed.
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null, and null is returned unless hasContextFix is
        // true; otherwise callers get the component wrapper, not the raw context.
        if (super.getContext() == null && !hasContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a wrapper context tied to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws IllegalStateException if the fragment is attached again to a different activity
        // than its wrapper was built from.
        Preconditions.checkState(
                        componentManager == null
                                || FragmentComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            UserPlaylistsBottomSheetInjector injector = (UserPlaylistsBottomSheetInjector) generatedComponent();
            UserPlaylistsBottomSheet userPlaylistsBottomSheet = (UserPlaylistsBottomSheet) this;
            // The cast fails if the component is not a UserPlaylistsBottomSheetInjector, and
            // getClass throws if it is null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            UserPlaylistsBottomSheetInjector injector = (UserPlaylistsBottomSheetInjector) generatedComponent();
            UserPlaylistsBottomSheet userPlaylistsBottomSheet = (UserPlaylistsBottomSheet) this;
            injector.getClass();
        }
    }
}
