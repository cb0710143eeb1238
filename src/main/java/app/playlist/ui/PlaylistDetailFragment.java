package app.playlist.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.adapter.PlaylistAdapter;
import app.binding.ViewBindingFactory;
import app.click.ShareAndEditClickListener;
import app.dispatch2.CoroutineLauncher;
import app.raltefen.DefaultCreationOwner;
import app.raltefen.LifecycleScopes;
import app.raltefen.StoreOwner;
import app.raltefen.ViewLifecycleOwner;
import app.raltefen.ViewModelFactory;
import app.raltefen.ViewModelLazy;
import app.ui.binding.FormBinding;

import app.core.Lazy;
import app.core.LazyMode;

import app.lifecycle.OwnerScopes;

import app.functions.Function0;

import app.internal.ClassRef;
import app.internal.ClassRefs;
import app.internal.Intrinsics;
import app.internal.Lambda;

import app.extras.ExtrasHolder;

import app.utils.CollectionUtils;

import com.torletor.memorial.data.local.datastore.UserInfoDatastore;

public final class PlaylistDetailFragment extends HiltBaseFragment {
    public final ViewModelLazy viewModelLazy;
    public UserInfoDatastore userInfoStore;
    public PlaylistAdapter adapter;
    public final Object bindingLazy;
    public final String identifier;

    /**
     * identifier must not be null; onCreate uses it for the initial load.
     */
    public PlaylistDetailFragment(String str) {
        super();
        Intrinsics.checkParameterIsNotNull("identifier", str);
        this.identifier = str;
        // Returns this fragment, so the view model is stored in and scoped to this fragment rather
        // than its activity.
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
                // Casts the fragment to StoreOwner; the store and extras lambdas then read it from
                // the shared lazy.
                return (StoreOwner) producer.invoke();
            }
        }
        FragmentProducer fragmentProducer = new FragmentProducer();
        LazyMode lazyMode = LazyMode.NONE;
        // One lazy is shared by the store, extras and factory producers, so all three use the same
        // owner.
        Lazy storeOwner = CollectionUtils.lazyOf(lazyMode, new StoreOwnerProducer(fragmentProducer));
        final class ViewModelStoreLambda extends Lambda implements Function0 {
            public final Object lazy;

            public ViewModelStoreLambda(Object lazy) {
                super(0);
                this.lazy = lazy;
            }

            @Override
            public final Object invoke() {
                return ((StoreOwner) ((Lazy) lazy).getValue()).getViewModelStore();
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
                StoreOwner value = (StoreOwner) ((Lazy) lazy).getValue();
                DefaultCreationOwner owner;
                if (value instanceof DefaultCreationOwner) {
                    owner = (DefaultCreationOwner) value;
                } else {
                    owner = null;
                }
                // An owner that is not a DefaultCreationOwner gets the empty extras instance.
                return owner != null ? owner.getDefaultViewModelCreationExtras() : ExtrasHolder.Empty.instance;
            }
        }
        ClassRef viewModelClass = ClassRefs.of(PlaylistDetailViewModel.class);
        ViewModelStoreLambda storeProducer = new ViewModelStoreLambda(storeOwner);
        CreationExtrasLambda extrasProducer = new CreationExtrasLambda(storeOwner);
        final class FactoryProvider extends Lambda implements Function0 {
            public FactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                StoreOwner value = (StoreOwner) storeOwner.getValue();
                DefaultCreationOwner owner;
                if (value instanceof DefaultCreationOwner) {
                    owner = (DefaultCreationOwner) value;
                } else {
                    owner = null;
                }
                ViewModelFactory defaultViewModelProviderFactory;
                // The owner's own factory wins when it is not null; only then does this fragment's
                // factory, wrapped by ViewModelFactories in HiltBaseFragment, get used.
                if (owner != null) {
                    defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                defaultViewModelProviderFactory = PlaylistDetailFragment.this.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
        }
        FactoryProvider factoryProvider = new FactoryProvider();
        // No view model is created here; the first viewModelLazy.getValue() in onCreate resolves
        // the store, the factory and the extras.
        viewModelLazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProvider, extrasProducer);
        // The binding is built on the first getBinding() call, not in the constructor.
        bindingLazy = CollectionUtils.lazyOf(lazyMode, new ViewBindingFactory(this, 4));
    }

    public final FormBinding getBinding() {
        return (FormBinding) ((Lazy) bindingLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load runs in the view model's scope, so it is tied to the view model rather than to
        // the view.
        PlaylistDetailViewModel viewModel = (PlaylistDetailViewModel) viewModelLazy.getValue();
        String str = identifier;
        Intrinsics.checkParameterIsNotNull("identifier", str);
        PlaylistDetailFragment$loadListViewData$1 playlistDetailFragmentsloadListViewData1 = new PlaylistDetailFragment$loadListViewData$1(viewModel, str, null);
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(viewModel), null, null, playlistDetailFragmentsloadListViewData1, 3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull("inflater", inflater);
        // getBinding() returns the lazily created binding, so repeat calls hand back the same root
        // view.
        RelativeLayout root = getBinding().root;
        Intrinsics.checkExpressionValueIsNotNull("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull("view", view);
        super.onViewCreated(view, savedInstanceState);
        ViewLifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull("getViewLifecycleOwner(...)", viewLifecycleOwner);
        PlaylistDetailFragment$onViewCreated$1 playlistDetailFragmentsonViewCreated1 = new PlaylistDetailFragment$onViewCreated$1(this, null);
        // This coroutine is launched in the view lifecycle owner's scope, separate from the load
        // started in onCreate.
        CoroutineLauncher.launch(OwnerScopes.lifecycleScope(viewLifecycleOwner), null, null, playlistDetailFragmentsonViewCreated1, 3);
        // The listener is set after super.onViewCreated and once the coroutine has been launched.
        getBinding().button.setOnClickListener(new ShareAndEditClickListener(this, 7));
    }
}
