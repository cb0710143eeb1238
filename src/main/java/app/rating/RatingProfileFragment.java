/*
 * Dialog sheet that shows one user's avatar, name and rating and lets the user rate them. The
 * constructor wires a lazy view model, held in this fragment's own store but built by the
 * activity's default factory, plus a lazy view binding. onCreate points the view model at the
 * user's profile flow. onViewCreated draws the initial profile, attaches listeners and starts two
 * lifecycle-scoped observers, and onCreateDialog installs the back callback and makes the sheet
 * cancelable.
 */
package app.rating;

import kotlinx.coroutines.BuildersKt;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.auth2.CallbackDispatcher;

import app.click.ClickHandler;

import app.ui.binding.RatingItemBinding;

import app.ui.fragments.BindingFactory;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torletor.memorial.domain.model.UserProfile;



import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import app.dialog.BaseDialog;
import androidx.activity.ComponentDialog;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.bumptech.glide.Glide;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public final class RatingProfileFragment extends BaseDialog {
    /** The host activity's Hilt view-model factory, which holds this sheet's view model. */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return requireActivity().getDefaultViewModelProviderFactory();
    }


    /**
     * Lazy holding the RatingItemBinding; it is created on the first getBinding call and reused
     * after that.
     */
    public final Object bindingDelegate;

    public final ViewModelLazy viewModelDelegate;

    /**
     * Profile read by the long-click listener; it is null until onCreate copies initialProfile
     * into it.
     */
    public UserProfile profile;


    public final UserProfile initialProfile;

    public RatingProfileFragment(UserProfile initialProfile) {
        super(2);
        this.initialProfile = initialProfile;
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);


        // The store, extras and factory providers share this owner lazy; NONE skips locking, so it
        // relies on being read from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));

        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(RatingViewModel.class);


        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(ownerLazy);


        CreationExtrasProvider extrasProvider = new CreationExtrasProvider(ownerLazy);

        // Uses the owner's default factory, else the fragment's own
        final class Factory extends Lambda implements Function0 {

            Factory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The owner is this fragment, which as a Fragment offers a default factory.
                // Normally this returns the overridden getDefaultViewModelProviderFactory, that
                // is, the activity's factory; the final return is the fallback for an owner
                // without a factory.
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) ownerLazy).getValue();
                HasDefaultViewModelProviderFactory hasFactory = null;
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    hasFactory = (HasDefaultViewModelProviderFactory) value;
                }

                ViewModelProvider.Factory factory;
                if (hasFactory != null && (factory = hasFactory.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }

                return RatingProfileFragment.this.getDefaultViewModelProviderFactory();
            }
        }

        Function0 factoryProvider = new Factory();

        // The view model is not built here. ViewModelLazy creates it, or fetches it from the
        // fragment's store, on the first getViewModel call, which must come after attachment
        // because the factory calls requireActivity.
        viewModelDelegate = new ViewModelLazy<>(viewModelClass, storeProvider, factoryProvider, extrasProvider);
        bindingDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 2));
    }

    public final void setRatingInteractive(boolean isEnabled) {
        // Passing true makes the bar an indicator and blocks clicks and focus, so the flag locks
        // the bar; false reopens it for input.
        getBinding().ratingBar.setIsIndicator(isEnabled);
        getBinding().ratingBar.setClickable(!isEnabled);
        getBinding().ratingBar.setFocusable(!isEnabled);
    }

    public final RatingItemBinding getBinding() {
        return (RatingItemBinding) ((Lazy) bindingDelegate).getValue();
    }

    public final RatingViewModel getViewModel() {
        return (RatingViewModel) viewModelDelegate.getValue();
    }

    public final void bindProfile(UserProfile profile) {
        Glide.with(this).load(profile.getProfilePicture()).into(getBinding().avatar);
        getBinding().ratingBar.setRating(profile.getMyProfileRate());
        getBinding().nameText.setText(profile.extractUserRate().getFirst());
        // A rate of 1 or more locks the bar: for example, 3.5 locks it and 0 leaves it open for
        // rating.
        setRatingInteractive(profile.getMyProfileRate() >= 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The long-click listener reads profile, so it must be set here before the view
        // exists; it starts as the constructor's profile.
        profile = initialProfile;
        RatingViewModel viewModel = getViewModel();
        // The fragment lifecycle runs onCreate before onViewCreated, so userProfileFlow, keyed by
        // the profile's user id, is assigned before either coroutine launched there starts.
        viewModel.userProfileFlow = viewModel.userRepository.getUserProfileFlow(profile.getUserId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first getBinding call creates the binding; onViewCreated and the listeners reuse
        // that same instance.
        RelativeLayout root = getBinding().root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Draws the constructor's profile at once, so the sheet is filled before the observers
        // deliver anything.
        bindProfile(initialProfile);

        getBinding().ratingBar.setOnRatingChangeListener(
            new CallbackDispatcher(this, 5)
        );
        // The long-click listener starts a rating only when the held profile already has a rate of
        // 1 or more.
        getBinding().container.setOnLongClickListener(
            new RatingProfileLongClickListener(this));

        getBinding().container.setOnClickListener(
            new ClickHandler(this, 11)
        );

        // Both observers run in the fragment's lifecycle scope and are cancelled when its
        // lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveProfileCoroutine(this, null));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveRatingCoroutine(this, null));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Kind 0 makes back close the sheet only during the view model's first load.
        RatingBackCallback callback = new RatingBackCallback(this, 0);
        ((ComponentDialog) dialog).getOnBackPressedDispatcher().addCallback(callback);
        dialog.setCancelable(true);
        setCancelable(true);
        // getDialog() can still be null while onCreateDialog runs, hence the check; the cancelable
        // flag is set on the new dialog, on the fragment and on any stored dialog alike.
        Dialog dialogRef = getDialog();
        if (dialogRef != null) {
            dialogRef.setCancelable(true);
        }
        // Tapping outside the sheet also cancels it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Supplies this fragment as the view-model owner, with the outer fragment passed in
     * explicitly.
     */
    class OwnerFragmentProvider extends Lambda implements Function0 {

        private final RatingProfileFragment fragment;

        OwnerFragmentProvider(RatingProfileFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    class StoreOwnerProvider extends Lambda implements Function0 {

        private final OwnerFragmentProvider ownerProvider;

        StoreOwnerProvider(OwnerFragmentProvider ownerProvider) {
            super(0);
            this.ownerProvider = ownerProvider;
        }

        @Override
        public Object invoke() {
            // The cast holds because a Fragment is a ViewModelStoreOwner.
            return (ViewModelStoreOwner) ownerProvider.invoke();
        }
    }

    class ViewModelStoreProvider extends Lambda implements Function0 {

        private final Object ownerLazy;

        ViewModelStoreProvider(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public Object invoke() {
            // Because the owner is this fragment, the view model lives in this fragment's store
            // rather than the activity's.
            ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) ownerLazy).getValue();
            Object viewModelStore = value.getViewModelStore();
            return viewModelStore;
        }
    }

    class CreationExtrasProvider extends Lambda implements Function0 {

        private final Object ownerLazy;

        CreationExtrasProvider(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public Object invoke() {
            // Reads the same owner lazy as the store provider, so the extras and the store come
            // from one owner.
            ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) ownerLazy).getValue();
            HasDefaultViewModelProviderFactory hasFactory = null;
            if (value instanceof HasDefaultViewModelProviderFactory) {
                hasFactory = (HasDefaultViewModelProviderFactory) value;
            }
            // Falls back to CreationExtras.Empty when the owner offers no default extras.
            Object extras = hasFactory != null ?
                hasFactory.getDefaultViewModelCreationExtras()
                :
                CreationExtras.Empty.INSTANCE;
            return extras;
        }
    }
}
