/*
 * Bottom sheet that shows playlists from UserPlaylistsViewModel, loading either through
 * PlaylistsListLoader or, for a given playlist id, through UserPlaylistsLoader. The id travels in
 * the fragment arguments under "playlist_id". onCreate reads it back, marks the state as loading
 * and starts the matching loader in the view-model scope. After the view exists,
 * PlaylistStateObserver runs in the view lifecycle scope and the two buttons get click handlers.
 * The view model is resolved lazily from this fragment's store and factory, and the binding is one
 * lazy value shared by every getBinding call.
 */
package app.playlists;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.binding.RecyclerScreenBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.binding3.BindingFactory;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.auth2.ClickHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.LazyKt;

public final class UserPlaylistsBottomSheet extends HiltBaseFragment {
    /**
     * -1 makes onCreate start PlaylistsListLoader instead of UserPlaylistsLoader.
     */
    public int playlistId;
    public final ViewModelLazy<UserPlaylistsViewModel> viewModel;
    public PlaylistAdapter mAdapter;
    public final Object bindingDelegate;

    public UserPlaylistsBottomSheet(int playlistId) {
        this.playlistId = playlistId;
        Bundle arguments = new Bundle();
        // Kept in arguments so onCreate can read it there rather than from the field.
        arguments.putInt("playlist_id", playlistId);
        setArguments(arguments);

        Function0 ownerProvider = new Function0() {
            @Override
            public final Object invoke() {
                return UserPlaylistsBottomSheet.this;
            }
        };
        // NONE skips synchronization. The store, extras and factory producers below all reach the
        // owner through this lazy, which yields this fragment.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerProvider.invoke();
            }
        });
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(UserPlaylistsViewModel.class);

        Function0 storeProducer = new Function0() {
            @Override
            public final Object invoke() {
                return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            }
        };

        Function0 extrasProducer = new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        };

        FactoryProducer factoryProducer = new FactoryProducer(ownerLazy);

        // Nothing is created here; the first viewModel.getValue(), in onCreate, pulls the store,
        // factory and extras from the producers.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // The binding is built on the first getBinding call and reused afterwards.
        this.bindingDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 3));
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor; the id then
     * comes back in the arguments.
     */
    public UserPlaylistsBottomSheet() {
        this(-1);
    }

    public final RecyclerScreenBinding getBinding() {
        return (RecyclerScreenBinding)((Lazy)this.bindingDelegate).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the constructor value with the one from arguments; requireArguments throws if
        // none are set.
        this.playlistId = requireArguments().getInt("playlist_id");
        if (this.playlistId == -1) {
            UserPlaylistsViewModel viewModel = (UserPlaylistsViewModel) this.viewModel.getValue();
            while (true) {
                MutableStateFlow mutableState = viewModel.mutableState;
                Object currentValue = mutableState.getValue();
                // Compare-and-set loop: if another writer changed the state between getValue and
                // compareAndSet, the copy is rebuilt from the new value. Mask 6 keeps messageId
                // and playlists and takes isLoading=true, so only the loading flag changes before
                // the loader starts.
                if (mutableState.compareAndSet(currentValue, UserPlaylistsBottomSheetState.copy((UserPlaylistsBottomSheetState) currentValue, true, null, null, 6))) {
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    int mode = 3;
                    // Launched in the view-model scope, so the load is cancelled only when the
                    // view model is cleared, not when this fragment instance goes away.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistsListLoader(viewModel, null));
                    return ;
                }
            }
        }

        UserPlaylistsViewModel viewModel2 = (UserPlaylistsViewModel) this.viewModel.getValue();
        while (true) {
            MutableStateFlow mutableState2 = viewModel2.mutableState;
            UserPlaylistsBottomSheetState currentState2 = (UserPlaylistsBottomSheetState) mutableState2.getValue();
            if (mutableState2.compareAndSet(currentState2, UserPlaylistsBottomSheetState.copy(currentState2, true, null, null, 6))) {
                CoroutineScope scope2 = ViewModelKt.getViewModelScope(viewModel2);
                int mode2 = 3;
                // Same update as above, but this loader is given the playlist id read from
                // arguments.
                BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserPlaylistsLoader(viewModel2, this.playlistId, null));
                return ;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Because the binding is lazy, every onCreateView call returns the same root view; the
        // passed inflater is not used.
        RelativeLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);

        int mode = 3;
        // The view lifecycle scope cancels this observer when the view is destroyed, even if the
        // fragment itself lives on.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistStateObserver(this, null));

        getBinding().firstButton.setOnClickListener(new ClickHandler(this, 6));
        getBinding().secondButton.setOnClickListener(new app.click.ClickHandler(this, 7));
    }

    /**
     * Returns the owner's default factory when it has one, otherwise this fragment's; either way
     * it goes through the Hilt-wrapped factory from HiltBaseFragment.
     */
    final class FactoryProducer extends Lambda implements Function0 {
        private final Lazy ownerLazy;

        FactoryProducer(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy)this.ownerLazy).getValue();
            ViewModelProvider.Factory factory = null;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            }
            if (factory == null) {
                factory = getDefaultViewModelProviderFactory();
            }
            return factory;
        }
    }
}
