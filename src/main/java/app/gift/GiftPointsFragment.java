package app.gift;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Reflection;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;


import app.auth2.ViewBindingSupplier;

import app.click.ClickHandler;




import androidx.lifecycle.ViewModelStoreOwner;

import app.post.adapter.ActivityClickListener;

import app.ui.binding.FragmentGiftPointsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torletor.memorial.domain.model.UserProfile;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.dialog.BaseDialog;


import androidx.lifecycle.ViewModelLazy;

/**
 * Dialog built around a recipient UserProfile. The constructor saves the profile in the arguments
 * and wires lazy lookups for the view model and the view binding; nothing is resolved until first
 * use. onViewCreated reads the profile back, writes it into the view model state, attaches the two
 * button listeners and starts GiftPointsCollector. The view model lives in this fragment's own
 * store but is built by the host activity's factory.
 */
public final class GiftPointsFragment extends BaseDialog {
    /**
     * Null after the framework re-creates the dialog through the no-argument constructor, which is
     * why onViewCreated reads the arguments instead.
     */
    public final UserProfile profile;
    /**
     * Resolved on the first getValue and cached; the store comes from this fragment and the
     * factory from DefaultFactory.
     */
    public final ViewModelLazy viewModel;
    /**
     * The binding is built once, on first access, and reused afterwards.
     */
    public final Lazy binding$delegate;

    /** The host activity's Hilt view-model factory, which holds this sheet's view model. */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return requireActivity().getDefaultViewModelProviderFactory();
    }

    public final FragmentGiftPointsBinding getBinding() {
        return (FragmentGiftPointsBinding) binding$delegate.getValue();
    }

    /** The framework re-creates the dialog through this constructor; the profile comes back in the arguments. */
    public GiftPointsFragment() {
        this(null);
    }

    public GiftPointsFragment(UserProfile profile) {
        super(1);
        this.profile = profile;
        Bundle arguments = new Bundle();
        arguments.putParcelable("profile", profile);
        setArguments(arguments);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // An unsynchronized lazy: the owner is looked up once, and the same Lazy feeds the store,
        // the extras and the factory lookups.
        final Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        KClass kClass = Reflection.getOrCreateKotlinClass(GiftPointsViewModel.class);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(lazyOwner);
        CreationExtrasProvider extrasProvider = new CreationExtrasProvider(lazyOwner);
        // Uses the owner's own default factory when it has one, which for this fragment is the
        // activity factory returned by the override above; otherwise it falls back to that same
        // override.
        final class DefaultFactory extends Lambda implements Function0 {
            DefaultFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) (Object) lazyOwner).getValue();
                HasDefaultViewModelProviderFactory dvmOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (dvmOwner != null) {
                    ViewModelProvider.Factory dvmFactory = dvmOwner.getDefaultViewModelProviderFactory();
                    if (dvmFactory != null) {
                        return dvmFactory;
                    }
                }
                return GiftPointsFragment.this.getDefaultViewModelProviderFactory();
            }
        }
        DefaultFactory factoryProvider = new DefaultFactory();
        this.viewModel = new ViewModelLazy(kClass, storeProvider, factoryProvider, extrasProvider);
        ViewBindingSupplier bindingSupplier = new ViewBindingSupplier(this, 2);
        this.binding$delegate = LazyKt.lazy(bindingSupplier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The first use here creates the view model, which needs the host activity because the
        // factory comes from requireActivity.
        GiftPointsViewModel vm = (GiftPointsViewModel) viewModel.getValue();
        UserProfile profile = requireArguments().getParcelable("profile");
        // A missing profile throws here, before the state is touched.
        Intrinsics.checkNotNullParameter(profile, "receiver");
        MutableStateFlow<GiftPointsState> stateFlow;
        Object value;
        // Compare-and-set loop: it re-reads the state and retries if another writer changed it in
        // between, so no concurrent update is lost. Mask 14 (2+4+8) keeps isLoading, messageId and
        // gifted from the current state and replaces only the receiver with the profile; the null
        // messageId argument is ignored.
        do {
            stateFlow = vm.state;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet((GiftPointsState) value, GiftPointsState.copy((GiftPointsState) value, profile, null, 14)));
        getBinding().exchangeButton.setOnClickListener(new ClickHandler(this, 10));
        getBinding().closeButton.setOnClickListener(new ActivityClickListener(this, 9));
        // The coroutine runs in the fragment's lifecycle scope and is cancelled when that
        // lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GiftPointsCollector(this, null));

    }
}
