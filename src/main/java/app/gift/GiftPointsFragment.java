package app.gift;

import core.Lazy;
import core.LazyAdapterHolder;
import core.LazyMode;

import lifecycle.LifecycleScopes;

import functions.Function0;

import internal.Intrinsics;
import internal.KClass;
import internal.Lambda;
import internal.UserProfileHost;

import app.auth2.ViewBindingSupplier;

import app.click.ClickHandler;

import app.dispatch2.CoroutineLauncher;

import app.raltefen.DefaultViewModelOwner;
import app.raltefen.ViewModelLazy;
import app.raltefen.ViewModelProviderFactory;
import app.raltefen.ViewModelStoreOwner;

import app.post.adapter.ActivityClickListener;

import app.ui.binding.FragmentGiftPointsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torletor.memorial.domain.model.UserProfile;

import flow.MutableStateFlow;

import ui.giftcard.BaseDialogFragment;

import collections.CollectionUtils;

/**
 * Dialog for gifting points to the given profile, with its view model scoped to this fragment.
 */
public final class GiftPointsFragment extends BaseDialogFragment {
    public final UserProfile profile;
    public final ViewModelLazy viewModel$delegate;
    public final LazyAdapterHolder binding$delegate;

    public final FragmentGiftPointsBinding getBinding() {
        return (FragmentGiftPointsBinding) binding$delegate.getValue();
    }

    public GiftPointsFragment(UserProfile profile) {
        super(1);
        this.profile = profile;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store owner resolves, through the provider chain, to this fragment itself.
        final Lazy lazyOwner = CollectionUtils.lazy(LazyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        KClass kClass = UserProfileHost.kotlinClassOf(GiftPointsViewModel.class);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(lazyOwner);
        CreationExtrasProvider extrasProvider = new CreationExtrasProvider(lazyOwner);
        // Prefers the owner's default factory and falls back to this fragment's own when the owner
        // offers none.
        final class DefaultFactory extends Lambda implements Function0 {
            DefaultFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) (Object) lazyOwner).getValue();
                DefaultViewModelOwner dvmOwner = owner instanceof DefaultViewModelOwner ? (DefaultViewModelOwner) owner : null;
                if (dvmOwner != null) {
                    ViewModelProviderFactory dvmFactory = dvmOwner.getDefaultViewModelProviderFactory();
                    if (dvmFactory != null) {
                        return dvmFactory;
                    }
                }
                return GiftPointsFragment.this.getDefaultViewModelProviderFactory();
            }
        }
        DefaultFactory factoryProvider = new DefaultFactory();
        // Store, factory and extras are all supplied as functions, so none is resolved here at
        // construction.
        this.viewModel$delegate = new ViewModelLazy(kClass, storeProvider, factoryProvider, extrasProvider);
        ViewBindingSupplier bindingSupplier = new ViewBindingSupplier(this, 2);
        this.binding$delegate = new LazyAdapterHolder(bindingSupplier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameter("inflater", inflater);
        // The root of the held binding becomes the dialog content.
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkExpression("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameter("view", view);
        super.onViewCreated(view, savedInstanceState);
        GiftPointsViewModel vm = (GiftPointsViewModel) viewModel$delegate.getValue();
        UserProfile profile = this.profile;
        Intrinsics.checkParameter("receiver", profile);
        MutableStateFlow stateFlow;
        Object value;
        // The compare-and-set loop retries until the write lands on the value it was read from, so
        // a concurrent update is not lost. Mask 14 = 2+4+8 keeps isLoading, messageId and gifted;
        // bit 1 is clear, so receiver becomes profile.
        do {
            stateFlow = vm.state;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, GiftPointsState.copy((GiftPointsState) value, profile, null, 14)));
        getBinding().exchangeButton.setOnClickListener(new ClickHandler(this, 10));
        getBinding().closeButton.setOnClickListener(new ActivityClickListener(this, 9));
        // Collection is bound to this fragment's lifecycle scope.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, null, new GiftPointsCollector(this, null), 3);
    }
}
