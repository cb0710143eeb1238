package app.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.fragments.BaseBottomSheetFragment;

import app.raltefen.U_2;

public abstract class HiltFragmentBase extends BaseBottomSheetFragment implements b6.b_2 {
    public Y5.g_2 contextWrapper;
    public boolean disableGetContextFix;
    public volatile Y5.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        // componentManager is volatile, so a thread that sees it non-null also sees it fully
        // built. The lock makes sure only one is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new Y5.e_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless disableGetContextFix is set; then the
        // wrapper is built even over a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initComponentManager();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Y5.g_2 contextWrapper = this.contextWrapper;

        // The first attach, with no wrapper yet, always passes. A later attach to a different
        // activity fails.
        K3.b_2.d(((contextWrapper == null) || Y5.e_2.b(contextWrapper) == activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new Y5.g_2(layoutInflater, this));
    }

    private void injectIfNeeded() {
        // The platform's onAttach(Context) also calls onAttach(Activity), so both overloads run;
        // this flag keeps injection to once.
        if (!injected) {
            injected = true;
            HiltComponent hiltComponent = (HiltComponent) c();
            // Any subclass other than PostReportFragment fails here with ClassCastException.
            PostReportFragment postReportFragment = (PostReportFragment) this;
            hiltComponent.getClass();
        }
    }

    @Override
    public final U_2 getDefaultViewModelProviderFactory() {
        return X5.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // Built only once, so a later attach reuses the first wrapper; that is why onAttach checks
        // the activity.
        if (contextWrapper == null) {
            contextWrapper = new Y5.g_2(super.getContext(), this);
            disableGetContextFix = V5.a_2.a(super.getContext());
        }
    }
}
