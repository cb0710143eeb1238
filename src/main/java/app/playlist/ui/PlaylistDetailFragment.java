/*
 * Bottom sheet that shows the playlist named by identifier. The constructor wires a ViewModelLazy
 * scoped to this fragment and a lazy view binding. onCreate restores the identifier and launches a
 * PlaylistDetailFetcher in the view model's scope. onViewCreated collects state through a
 * PlaylistStateObserver in the view's lifecycle scope and attaches the button listener.
 * onSaveInstanceState writes the identifier back so onCreate can read it after recreation. refresh
 * starts another fetch, and onPlaylistError closes the sheet.
 */
package app.playlist.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.adapter.PlaylistAdapter;
import app.binding.ViewBindingFactory;
import app.click.ShareAndEditClickListener;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.ui.binding.FormBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.torletor.memorial.data.local.datastore.UserInfoDatastore;

public final class PlaylistDetailFragment extends HiltBaseFragment {
    /**
     * Nothing is created until getValue is called. The view model then lives in this fragment's
     * own ViewModelStore.
     */
    public final ViewModelLazy viewModelLazy;
    public UserInfoDatastore userInfoDatastore;
    public PlaylistAdapter mAdapter;
    /**
     * Typed as Object and holds a kotlin Lazy; getBinding casts it back.
     */
    public final Object bindingLazy;
    /**
     * The key passed to every fetch; it survives recreation through the "identifier" entry in the
     * saved state.
     */
    public String identifier;

    /**
     * Used by the framework when it recreates the fragment; onCreate takes the identifier from the
     * saved state.
     */
    public PlaylistDetailFragment() {
        this("");
    }

    public PlaylistDetailFragment(String str) {
        super();
        // Throws if the identifier is null; an empty string passes.
        Intrinsics.checkParameterIsNotNull("identifier", str);
        this.identifier = str;
        // Supplies this fragment as the owner of the view model store.
        final class FragmentProducer extends Lambda implements Function0 {
            public FragmentProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PlaylistDetailFragment.this;
            }
        }
        final class StoreOwnerProducer extends Lambda implements Function0 {
            public final FragmentProducer producer;

            public StoreOwnerProducer(FragmentProducer producer) {
                super(0);
                this.producer = producer;
            }

            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) producer.invoke();
            }
        }
        FragmentProducer fragmentProducer = new FragmentProducer();
        // NONE mode does no locking, so these lazies must be first read on one thread, which is
        // the main thread for fragment callbacks.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        Lazy storeOwner = LazyKt.lazy(lazyMode, new StoreOwnerProducer(fragmentProducer));
        final class ViewModelStoreLambda extends Lambda implements Function0 {
            public final Object lazy;

            public ViewModelStoreLambda(Object lazy) {
                super(0);
                this.lazy = lazy;
            }

            @Override
            public final Object invoke() {
                // Asks the owner for its store each time, so the view model lives as long as this
                // fragment's store.
                return ((ViewModelStoreOwner) ((Lazy) lazy).getValue()).getViewModelStore();
            }
        }
        final class CreationExtrasLambda extends Lambda implements Function0 {
            public final Object lazy;

            public CreationExtrasLambda(Object lazy) {
                super(0);
                this.lazy = lazy;
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) lazy).getValue();
                HasDefaultViewModelProviderFactory owner;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    owner = (HasDefaultViewModelProviderFactory) value;
                } else {
                    owner = null;
                }
                // If the owner does not provide default creation extras, the empty extras are
                // used.
                return owner != null ? owner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PlaylistDetailViewModel.class);
        ViewModelStoreLambda storeProducer = new ViewModelStoreLambda(storeOwner);
        CreationExtrasLambda extrasProducer = new CreationExtrasLambda(storeOwner);
        final class FactoryProvider extends Lambda implements Function0 {
            public FactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The owner here is this fragment, so the factory comes from HiltBaseFragment's
                // Hilt-wrapped getDefaultViewModelProviderFactory.
                ViewModelStoreOwner value = (ViewModelStoreOwner) storeOwner.getValue();
                HasDefaultViewModelProviderFactory owner;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    owner = (HasDefaultViewModelProviderFactory) value;
                } else {
                    owner = null;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (owner != null) {
                    defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                // Reached only if the owner gave no factory; it calls the same method on this
                // fragment directly.
                defaultViewModelProviderFactory = PlaylistDetailFragment.this.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
        }
        FactoryProvider factoryProvider = new FactoryProvider();
        viewModelLazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProvider, extrasProducer);
        // The binding is built on the first getBinding call and is then kept for the life of this
        // fragment instance.
        bindingLazy = LazyKt.lazy(lazyMode, new ViewBindingFactory(this, 4));
    }

    public final FormBinding getBinding() {
        return (FormBinding) ((Lazy) bindingLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // If the key is missing, the value from the constructor is kept.
            identifier = savedInstanceState.getString("identifier", identifier);
        }
        // Reading the lazy here creates or reuses the view model, so the fragment must already be
        // attached.
        PlaylistDetailViewModel viewModel = (PlaylistDetailViewModel) viewModelLazy.getValue();
        String str = identifier;
        Intrinsics.checkParameterIsNotNull("identifier", str);
        PlaylistDetailFetcher playlistDetailFragmentsloadListViewData1 = new PlaylistDetailFetcher(viewModel, str, null);
        // Launching in the view model's scope lets the fetch outlive a configuration change; it is
        // cancelled when the view model is cleared. Each onCreate, including after recreation,
        // starts a new fetch.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, playlistDetailFragmentsloadListViewData1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater and container are not used; the view is the root of the lazily built
        // binding.
        RelativeLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        PlaylistStateObserver playlistDetailFragmentsonViewCreated1 = new PlaylistStateObserver(this, null);
        // The observer runs in the view lifecycle scope, so it stops when the view is destroyed,
        // not when the fragment is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, playlistDetailFragmentsonViewCreated1);
        getBinding().button.setOnClickListener(new ShareAndEditClickListener(this, 7));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the read in onCreate under the same key.
        outState.putString("identifier", identifier);
    }

    public final PlaylistDetailViewModel getViewModel() {
        return (PlaylistDetailViewModel) viewModelLazy.getValue();
    }

    /** Loads the playlist again (the sheet's reload button). */
    public final void refresh() {
        PlaylistDetailViewModel viewModel = getViewModel();
        // Starts a new fetch with the current identifier; fetches already running are not
        // cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistDetailFetcher(viewModel, identifier, null));
    }

    /** The playlist could not be loaded: the sheet closes. */
    public final void onPlaylistError() {
        dismiss();
    }
}
